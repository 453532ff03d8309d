/*
 * Shows an update notice in a centered dialog from the update_dialog layout, 80% of the screen
 * width, that touching outside cannot cancel. Its buttons, label, progress bar and scroll view are
 * public fields for callers to wire up. When built with isUpdate true, the back key also ends the
 * app's process after dismissing.
 */
package com.garvimex.mobile.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.road.R;
import com.umeng.analytics.MobclickAgent;

//更新页面
@SuppressLint("NewApi")
public class CustomDialogUpdate extends Dialog {

	/** This dialog's views. */
	public Button btn_ok;
	public Button btn_cancle;
	public TextView txt_ship;
	public ProgressBar progressbar;
	public ScrollView scroll_content ;
	private boolean isUpDate;
	Context context;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				dismiss();
				// With the isUpdate flag set, back ends the whole process, after telling the
				// analytics agent, instead of just closing the dialog.
				if (isUpDate) {
					MobclickAgent.onKillProcess(context);
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			} catch (Exception e) {
				MobclickAgent.reportError(context, e);
			}
			// Back is consumed in every case, even after a caught exception, so the default back
			// handling never runs.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public CustomDialogUpdate(Context context, String content, boolean isUpdate) {
		super(context, R.style.edit_AlertDialog_style);
		this.context = context;
		isUpDate = isUpdate;
		setContentView(R.layout.update_dialog);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// For example, a ScreenWidth of 1080 gives 864 pixels; the cast truncates any fraction.
		lp.width = (int) (BaseApplication.ScreenWidth * 0.8);
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		TextView update_content = (TextView) findViewById(R.id.update_content);
		update_content.setText(content);
		btn_ok = (Button) findViewById(R.id.update_ok);
		btn_cancle = (Button) findViewById(R.id.update_cancle);
		txt_ship = (TextView) findViewById(R.id.txt_ship);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		// With a max of 100, progress values set by callers are on a 0 to 100 scale.
		progressbar.setMax(100);
		scroll_content = (ScrollView)findViewById(R.id.scroll_content);
		this.setCanceledOnTouchOutside(false);
	}
}
