/*
 * Login screen that takes a phone number and password and keeps the login button disabled until
 * both fields hold text. On tap it checks the values with isMobileNO and checkPwd, then posts them
 * as JSON to the login endpoint, and CallBackLogin handles the reply. The phone field is prefilled
 * from the SIM when a number can be read. Touch and attach handlers scroll the ScrollView to the
 * bottom after a delay and refocus a field. The register and forgot-password links both open
 * RegFirst with different style extras.
 */
package com.garvimex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackLogin;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.SIMCardInfo;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends ParentActivity implements View.OnClickListener {

	/**
	 * Applied to both input fields in initView.
	 */
	private static final int TEXTSIZE = 16;

	// 用户名、密码输入域
	private CustEditTextLRTB editPhone;
	private CustEditTextLRTB editPwd;
	private String username;
	private String password;
	private Button loginBtn;// 登陆按钮
	private TextView register;// 注册账号
	private TextView rePassword;// 找回密码

	// 拿到手机号码

	private SIMCardInfo simInfo;

	private String phoneNumber;
	private ScrollView scrollView1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes this screen at once instead of passing the key on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.login);
		super.onCreate(savedInstanceState);
		// Hands this activity to AppManager before any views are configured.
		AppManager.getAppManager().addActivity(this);
		// Relies on the fields bound by iniView during super.onCreate, so it must come after that
		// call.
		initView();
		editPhone.getcontent().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Waits 200 ms after the finger lifts, then scrolls to the bottom and focuses the
				// phone field, which gives the layout time to adjust before scrolling.
				if (event.getAction() == MotionEvent.ACTION_UP) {// 如果鼠标抬起
																	// 移动ScrollView的滚动条
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
							editPhone.setFocusable(true);
							editPhone.requestFocus();
						}
					}, 200);
				}
				// Returning false leaves the event unconsumed, so the edit text still handles the
				// touch normally.
				return false;
			}
		});
		editPwd.getcontent().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// 如果鼠标抬起 移动ScrollView的滚动条
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
							editPwd.setFocusable(true);
							editPwd.requestFocus();
						}
					}, 200);

				}
				// Same as the phone field: the touch is not consumed.
				return false;
			}
		});
	}

	@Override
	protected void iniView() {
		super.iniView();
		editPhone = (CustEditTextLRTB) findViewById(R.id.edit_phone);
		editPwd = (CustEditTextLRTB) findViewById(R.id.edit_pwd);
		loginBtn = (Button) findViewById(R.id.login_btn);
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
	};

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Log.i("garvimex", "changed+++++++++++++");
		// Focuses the phone field as soon as the window is attached; the scroll to the bottom
		// follows one second later.
		editPhone.setFocusable(true);
		editPhone.requestFocus();
		scrollView1.postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView1.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 1000);
	}

	private void initView() {

		editPhone.updateTextsize(TEXTSIZE);// 设置大小
		editPwd.updateTextsize(TEXTSIZE);// 设置大小
		// 初始化登录、账号输入等控件
		register = (TextView) findViewById(R.id.register);
		rePassword = (TextView) findViewById(R.id.re_password);// 找回密码

		// If the SIM number cannot be read, the error is reported to analytics and the field stays
		// empty.
		try {
			simInfo = new SIMCardInfo(getApplicationContext());
			phoneNumber = simInfo.getNativePhoneNumber();
			// A null or empty number leaves the field and its delete control unchanged.
			if (phoneNumber != null && !"".equals(phoneNumber)) {
				editPhone.setChildText(phoneNumber);
				editPhone.setVisibleDelete(true);
			}

		} catch (Exception e) {
			MobclickAgent.reportError(this_context, e);
		}
		loginBtn.setOnClickListener(this);
		register.setOnClickListener(this);
		rePassword.setOnClickListener(this);
		// Starts disabled; only the two text listeners below can enable it.
		loginBtn.setEnabled(false);
		editPhone.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {

			@Override
			public void OnTextChange(CharSequence s) {
				// Checks the new phone text as given but the password trimmed; e.g. phone "138"
				// with password "  " keeps the button disabled.
				if (s.length() > 0
						&& editPwd.getText().toString().trim().length() > 0) {
					loginBtn.setEnabled(true);
				} else {
					loginBtn.setEnabled(false);
				}
			}
		});
		editPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {

			@Override
			public void OnTextChange(CharSequence s) {
				// Mirror of the phone listener: the password text is taken as given and the phone
				// text is trimmed.
				if (s.length() > 0
						&& editPhone.getText().toString().trim().length() > 0) {
					loginBtn.setEnabled(true);
				} else {
					loginBtn.setEnabled(false);
				}
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Both fields are read on every click, including clicks on the two links.
		username = editPhone.getText().toString();
		password = editPwd.getText().toString();
		if (v == loginBtn) {
			hideKeyboard();
			// If either check fails, no request is sent and nothing else happens here.
			if (isMobileNO(username) && checkPwd(password)) {
				try {

					// Name/value pairs that requestParams turns into the JSON body.
					String[][] params = { { "loginName", username },
							{ "passWord", password }, };
					String jsonStr = BusinessUtis.requestParams(params)
							.toString();
					// The callback gets the progress layout and the credentials and deals with the
					// server's reply.
					HttpsUtils.sendHttpData(
							getApplicationContext(),
							jsonStr,
							"https://gsvas.shipping-app.example/baseWeb/login",
							new CallBackLogin(this, progress_layout, username,
									password, 1));

				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}
			}
		} else if (v == rePassword) {
			// 0是注册 1是忘记密码
			Intent intent = new Intent(this, RegFirst.class).putExtra("style",
					1);
			startActivity(intent);
		} else if (v == register) {
			// 0是注册 1是忘记密码
			Intent intent = new Intent(this, RegFirst.class).putExtra("style",
					0);
			startActivity(intent);

		}

	}
}
