/*
 * Settings screen with a four-row list (password change, about, customer service phone, feedback)
 * and a logout button. The logout button is shown only when BaseApplication.is_Login is true.
 * Pressing it clears the stored and in-memory user and vehicle data, keeps only the location
 * fields of GarvimexApplication.myinfoobj, returns RESULT_OK and closes the screen. Row clicks are
 * matched by position against the EDIT_PWD to FEEDBACK constants. Password change and feedback
 * send a logged-out user to LoginActivity for a result instead.
 */
package com.garvimex.mobile.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.garvimex.mobile.adapter.sub.MyInfoAdapter;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.entiy.CarInfo;
import com.garvimex.mobile.entiy.MyInfoObj;
import com.garvimex.mobile.lib.ViewUtils;
import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.ToastManager;

/**
 * 设置界面，依次列出密码修改、关于我们、客服电话、意见反馈
 */
public class SettingActivity extends ParentActivity
{

	@ViewInject(R.id.btn_loginout)
	private Button btnLoginout;
	/**
	 * 设置里面的更多信息列表(修改密码（0）关于我们（1）客服电话（2）意见反馈（3）)
	 */
	@ViewInject(R.id.mylistview)
	private ListView mylistview;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onCreate, so the content view is already in place when
		// the base class's onCreate runs.
		setContentView(R.layout.more_setting);
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields from the layout that is now set; btnLoginout and mylistview
		// are used right after this.
		ViewUtils.inject(this);
		
		this.setInitHeadStatus(true, false, true, "设置",
				com.garvimex.mobile.roadmain.R.color.my_color_1, 0 , 0 , 1);
		// Login state is read once at creation, so the button's visibility does not follow later
		// changes while this screen stays open.
		if (!BaseApplication.is_Login)
		{
			btnLoginout.setVisibility(View.GONE);
		}
		else
		{
			btnLoginout.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View view)
				{
					ToastManager.getInstance().showToast(SettingActivity.this, "退出成功");
					SharePreferenceUtils.getInstance(SettingActivity.this).writeConfig("username", "");
					BaseApplication.sharePhone = "";
					
					BaseApplication.is_Login = false;
					// The cleared flag is also persisted under "is_login", so a restart does not
					// bring the logged-in state back.
					SharePreferenceUtils.getInstance(SettingActivity.this).writeBolConfig("is_login", BaseApplication.is_Login);
					SharePreferenceUtils.getInstance(SettingActivity.this).writeConfig("userId", "");
					
					BaseApplication.userId = "";
					BaseApplication.userHeadPic = "";
					
					// 重新创建对象以清空用户信息，只保留定位信息
					GarvimexApplication.myinfoobj = new MyInfoObj(GarvimexApplication.myinfoobj.getLocationType(),
							GarvimexApplication.myinfoobj.getAccuracy(), GarvimexApplication.myinfoobj.getLocationTime(),
							GarvimexApplication.myinfoobj.getStreet(), GarvimexApplication.myinfoobj.getX(), GarvimexApplication.myinfoobj.getY());
				
				
					// A fresh CarInfo drops the current vehicle together with the cleared vehicle
					// keys below.
					GarvimexApplication.carInfo = new CarInfo();
					
					SharePreferenceUtils.getInstance(SettingActivity.this_context).writeConfig("plateNo", "");
					SharePreferenceUtils.getInstance(SettingActivity.this_context).writeConfig("vin", "");
					SharePreferenceUtils.getInstance(SettingActivity.this_context).writeConfig("engineNo", "");
					// vehicleId is stored as an int, so it is reset to 0 rather than to an empty
					// string.
					SharePreferenceUtils.getInstance(SettingActivity.this_context).writeIntConfig("vehicleId", 0);
					// Lets an activity that started this screen for a result know that logout
					// happened.
					SettingActivity.this.setResult(RESULT_OK);
					SettingActivity.this.finish();
				}
				
			});
		}
		// Row order here must match the position constants and the icon array: index 0 pairs
		// "密码修改" with more_updatepwd and EDIT_PWD. Reordering one of the three alone sends clicks
		// to the wrong action.
		String[] datalist = new String[] { "密码修改", "关于我们", "客服电话", "意见反馈" };
		int[] datalistIco = new int[] { R.drawable.more_updatepwd,
				R.drawable.more_about,R.drawable.more_kf_phone,  R.drawable.dl_question_ico };
		mylistview.setAdapter(new MyInfoAdapter(datalist, datalistIco, null,
				this, MyInfoAdapter.SINGLE_TEXT_ADAPTER));
		
		mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// position is the zero-based row index; a value outside 0–3 matches no case and
				// does nothing.
				switch (position)
				{
				case EDIT_PWD:// 修改密码
					if (BaseApplication.is_Login)
					{
						startActivity(new Intent(SettingActivity.this,
								UpdatePwd.class).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP));
					}
					else
					{
						// The request code lets the login result be told apart when it returns to
						// this activity.
						SettingActivity.this
								.startActivityForResult(
										new Intent(
												SettingActivity.this,
												com.garvimex.mobile.activity.LoginActivity.class)
												.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
										Constants.RequstLOGINCODE);
					}

					break;
				case ABOUT_US://  关于
				
					startActivity(new Intent(SettingActivity.this,
							AboutUs.class));
					break;
				case KF_PHONE://  客服电话
				
					// Dialling is handed to ParentFunction.myfunction with this screen's context.
					ParentFunction.myfunction.Call_kefu(SettingActivity.this_context);
					
					break;
				case FEEDBACK://  意见反馈
					if (BaseApplication.is_Login)
					{
						startActivity(new Intent(SettingActivity.this,
								FeedBack.class).addFlags(
								Intent.FLAG_ACTIVITY_CLEAR_TOP));
					}
					else
					{
						SettingActivity.this
								.startActivityForResult(
										new Intent(
												SettingActivity.this,
												com.garvimex.mobile.activity.LoginActivity.class)
												.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
										Constants.RequstLOGINCODE);
					}
				
					break;
				}
			}
		});
	}

	/**
	 * Values mirror the row order of datalist.
	 */
	private static final int EDIT_PWD = 0;
	private static final int ABOUT_US = 1;
	private static final int KF_PHONE = 2;
	private static final int FEEDBACK = 3;

}
