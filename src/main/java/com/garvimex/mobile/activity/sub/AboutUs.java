/*
 * Shows the app version, a square logo, a new-version marker when BaseApplication.newVersionCode
 * is higher than the installed code, and a customer-service call line. Tapping the update row
 * starts a Umeng update check, whose status is turned into a dialog or a toast.
 */
package com.garvimex.mobile.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.lib.ViewUtils;
import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.lib.view.annotation.event.OnClick;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.utils.sub.Function;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutUs extends ParentActivity {
	/**
	 * Logo side as a share of screen width, so the image stays square; for example, a
	 * 1080-pixel-wide screen gives 216 × 216 pixels.
	 */
	private static final double ZOOM_WIDTHHEIGHT = 0.2;
	/**
	 * Passed to setMargins, which takes pixels, so the gap does not scale with screen density.
	 */
	private static final int MARGIN_TOP = 70;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("");
		this.setContentView(R.layout.about_us);
		super.onCreate(savedInstanceState);
		// Must run before the @ViewInject fields below are read, since none of them are looked up
		// by id here.
		ViewUtils.inject(this);
		this.setInitHeadStatus(true, false, true, "关于我们",
				com.garvimex.mobile.roadmain.R.color.my_color_1, 0, 0, 1);
		// Any failure while sizing the logo or reading version info is reported to analytics
		// instead of stopping the screen from opening.
		try {
			RelativeLayout.LayoutParams rpParams = new RelativeLayout.LayoutParams(
					(int) (BaseApplication.ScreenWidth * ZOOM_WIDTHHEIGHT),
					(int) (BaseApplication.ScreenWidth * ZOOM_WIDTHHEIGHT));
			rpParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rpParams.addRule(RelativeLayout.BELOW, R.id.include1);
			rpParams.setMargins(0, MARGIN_TOP, 0, 0);
			imageView1.setLayoutParams(rpParams);
			txtVersion.setText("版本" + Function.myfunction.getVersionName(this));
			// For example, installed code 12 against a stored newest code of 13 shows the marker
			// and the new version name.
			if (Function.myfunction.getVersionCode(this_context) < BaseApplication.newVersionCode) {
				imageView3.setVisibility(View.VISIBLE);
				textView4.setText(BaseApplication.newVersionName);
			}
		} catch (Exception e) {
			MobclickAgent.reportError(this_context, e);
		}
		txtTele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ParentFunction.myfunction.Call_kefu(this_context);
			}
		});
	}

	@ViewInject(R.id.imageView1)
	private ImageView imageView1;
	@ViewInject(R.id.txt_version)
	private TextView txtVersion;
	@ViewInject(R.id.imageView3)
	private ImageView imageView3;
	@ViewInject(R.id.textView4)
	private TextView textView4;
	@ViewInject(R.id.txt_tele)
	private TextView txtTele;

	@OnClick({ R.id.txt_tele })
	public void txtTeleClick(View v) {
		ParentFunction.myfunction.Call_kefu(this_context);
	}

	@OnClick(R.id.layout_update)
	public void layoutUpdateClick(View v) {
		// Runs the app's own update check, then asks Umeng; the listener is registered after
		// update() is called.
		ParentFunction.myfunction.checkUpdate(this, "YOUR_UPDATE_APP_KEY");
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
				// Status 0 shows Umeng's update dialog, 1 says the app is current, 2 reports no
				// Wi-Fi and 3 a timeout; other values do nothing.
				switch (updateStatus) {
				case 0:
					UmengUpdateAgent.showUpdateDialog(this_context, updateInfo);
					break;
				case 1:
					try {
						StringBuilder version = new StringBuilder();
						version.append(Function.myfunction.getVersionName(this_context));
					} catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
					}
					ToastManager.getInstance().showToast(this_context,"当前已是最新版本");
					break;
				case 2:
					ToastManager.getInstance().showToast(this_context,"没有wifi连接， 只在wifi下更新");
					break;
				case 3:
					ToastManager.getInstance().showToast(this_context,"超时,请重试");
				}
			}
		});
	}
}
