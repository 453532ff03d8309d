/*
 * Runs the last step: it sets the account password for the phone number passed in the intent. In
 * sign-up (style 0) only one password field is shown, and loginName, passWord and the invite code
 * go to the add endpoint. In recovery (style 1) the password must be typed twice and match, and
 * loginName and passWord go to the password update endpoint. CallBackSetPwd handles the reply.
 * When the screen is destroyed, HttpsUtils.clearHttp runs unless the static isSave flag is true.
 */
package com.garvimex.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garvimex.mobile.application.AppManager;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.interf.CallBackSetPwd;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

/**
 * 快速注册第三步
 */
public class RegThird  extends ParentActivity implements View.OnClickListener {
	private static final int TEXT_SIZE = 16;
	
	protected void onDestroy() {
		super.onDestroy();
		// isSave is static, so one value is shared by every instance and outlives this one; this
		// class only gives it its initial false.
		if(!isSave)
		{
			HttpsUtils.clearHttp();
		}
	}

	private String phoneNumber, pwStr, rePwStr;

	/**
	 * editRepwd is the confirmation field, hidden in style 0.
	 */
	private CustEditTextLRTB editPwd, editRepwd;

	private Button sumbit;
	
	int style =0;
	public static boolean isSave = false;

	private String recommendCode = "";

	/**
	 * 初始化方法
	 */

	 
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_set_password);
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		setInitHeadStatus(true,false, true, "手机快速注册", R.color.my_color_1,0,0,1);

		initView();
		recommendCode = getIntent().getStringExtra("recommendCode");
		style = getIntent().getIntExtra("style", 0);
		switch (style) {
		case 0:
			head_title.setText("手机快速注册");
			break;
		case 1:
			head_title.setText("找回密码");
			break;
		}
		sumbit.setEnabled(false);
		editPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			
			@Override
			public void OnTextChange(CharSequence ss) {
				// Style 1 needs both fields filled; style 0 needs only the password, because the
				// confirmation field is hidden there.
				if(style==1)
				{
					if(ss.length()>0&&editRepwd.getText().toString().trim().length()>0)
					{
						sumbit.setEnabled(true);
					}else
					{
						sumbit.setEnabled(false);
					}
				}else{
					if(ss.length()>0)
					{
						sumbit.setEnabled(true);
					}else
					{
						sumbit.setEnabled(false);
					}
				}
			}
		});
		if(style==0)
		{
			editRepwd.setVisibility(View.GONE);
		}
		editRepwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			
			@Override
			public void OnTextChange(CharSequence ss) {
				
			// Same both-filled rule; this field is only visible in style 1.
			if(ss.length()>0&&editPwd.getText().toString().trim().length()>0)
			{
					sumbit.setEnabled(true);
				}else
				{
					sumbit.setEnabled(false);
				}
			
			}
		});

	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		editPwd = (CustEditTextLRTB) this.findViewById(R.id.edit_pwd);
		editRepwd = (CustEditTextLRTB) this.findViewById(R.id.edit_repwd);
		editPwd.updateTextsize(TEXT_SIZE);
		editRepwd.updateTextsize(TEXT_SIZE);
		// Phone number forwarded from the earlier steps; it becomes the loginName in both
		// requests.
		phoneNumber = getIntent().getStringExtra("phoneNumber");
		sumbit = (Button) this.findViewById(R.id.sumbit);
		sumbit.setOnClickListener(this);
	}

	 
	 
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sumbit:
			pwStr = editPwd.getText().toString().trim();
			rePwStr = editRepwd.getText().toString().trim();

			// checkPwd decides whether the password is valid; when it returns false, this method
			// sends nothing.
			if (checkPwd(pwStr)) {// 判断密码是否合法
				// Passes when style is 0 or the two entries match; in style 1, "abc123" against
				// "abc124" goes to the mismatch toast.
				if(!(style==1&&!pwStr.equals(rePwStr)))
				{
						try 
						{
							String jsonStr =null;
							String localUrl ="";
							switch(style)
							{
							case 0:
								// Sign-up also sends the invite code carried from RegFirst, which
								// is null if the extra was missing.
								jsonStr = BusinessUtis.requestParams(new String[][] {
										{ "loginName", phoneNumber },
										{ "passWord", pwStr },{"inviteCode",recommendCode} }).toString();
								localUrl = "https://service.example/baseWeb/app/usercenter/individual/add";
								break;
							case 1:
								jsonStr = BusinessUtis.requestParams(new String[][] {
										{ "loginName", phoneNumber },
										{ "passWord", pwStr } }).toString();
								localUrl = "https://service.example/baseWeb/app/usercenter/password/update";
								break;
							}
							// CallBackSetPwd receives the phone and the new password; the request
							// is sent the same way for both styles.
							HttpsUtils.sendHttpData(
									getApplicationContext(), jsonStr, localUrl, new CallBackSetPwd(this,progress_layout,phoneNumber,pwStr));

						} catch (Exception e) {
							MobclickAgent.reportError(this_context, e);
						}
					
				}else{
					ToastManager.getInstance().showToast(this,
					"两次输入密码不一致");
				}
			}
			break;
		}
	}

}
