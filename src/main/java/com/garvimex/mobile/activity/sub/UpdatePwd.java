/*
 * Password-change form with old, new and confirm fields. The submit button is enabled only while
 * all three fields are non-empty. On click, the old password must be at least 6 characters, the
 * new one must pass checkPwd and the confirmation must match. A JSON request with the stored
 * username is then sent to the reset endpoint. CallBackUpdatePwd handles the response with
 * progress_layout. Request-building and network exceptions are only reported to analytics.
 */
package com.garvimex.mobile.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.callback.CallBackUpdatePwd;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.http.sub.BusinessUtis;
import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.lib.view.annotation.event.OnClick;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.widget.CustEditTextLRTB;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 修改密码
 * 
 */
public class UpdatePwd extends ParentActivity implements View.OnClickListener
{

	@ViewInject(com.garvimex.mobile.road.R.id.edit_old_pwd)
	private CustEditTextLRTB editOldPwd;
	@ViewInject(R.id.edit_pwd)
	private CustEditTextLRTB editPwd;
	@ViewInject(R.id.edit_repwd)
	private CustEditTextLRTB editRepwd;
	@ViewInject(R.id.sumbit)
	private Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(com.garvimex.mobile.road.R.layout.layout_reset_password);
		super.onCreate(savedInstanceState);
		this.setInitHeadStatus(true, false, true, "修改密码",
				R.color.my_color_1,0,0,1);
		
		// The fields start empty, so submission stays off until each one has text.
		btnSubmit.setEnabled(false);

		// Each listener checks its own new text untrimmed and the other two fields trimmed. A
		// field holding only spaces therefore counts as filled when it is the one being edited,
		// but as empty when another field changes.
		editOldPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			@Override
			public void OnTextChange(CharSequence s) {
				if (s.length() > 0 && editPwd.getText().toString().trim().length() > 0 && editRepwd.getText().toString().trim().length() > 0) {
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setEnabled(false);
				}
			}
		});

		editPwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			@Override
			public void OnTextChange(CharSequence s) {
				if (s.length() > 0 && editOldPwd.getText().toString().trim().length() > 0 && editRepwd.getText().toString().trim().length() > 0) {
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setEnabled(false);
				}
			}
		});

		editRepwd.setOnTextChangeListener(new CustEditTextLRTB.OnTextChangeListener() {
			@Override
			public void OnTextChange(CharSequence s) {
				if (s.length() > 0 && editOldPwd.getText().toString().trim().length() > 0 && editPwd.getText().toString().trim().length() > 0) {
					btnSubmit.setEnabled(true);
				} else {
					btnSubmit.setEnabled(false);
				}
			}
		});
	}

	@Override
	@OnClick(R.id.sumbit)
	public void onClick(View vw)
	{
		String lsOldPwd = editOldPwd.getText().toString();
		String lsPwd = editPwd.getText().toString();
		String lsRepwd = editRepwd.getText().toString();
		// An old password shorter than 6 characters, e.g. "12345", is rejected locally without a
		// request.
		if ("".equals(lsOldPwd) || lsOldPwd == null || lsOldPwd.length() < 6)
		{
			ToastManager.getInstance().showToast(this, "旧密码不正确");
		}
		else if (!checkPwd(lsPwd))
		{
			// Shown whenever checkPwd rejects the new password.
			ToastManager.getInstance().showToast(this, "请输入6到20位字符密码");
			
		}
		else if (!lsRepwd.equals(lsPwd))
		{
			// Comparison is exact and case-sensitive, with no trimming: "abc123 " does not match
			// "abc123".
			ToastManager.getInstance().showToast(this, "两次输入密码不一致");
		}
		else
		{
			try
			{
				// The request is built from the username saved at login; with no saved name it is
				// sent as an empty string.
				String jsonStr = BusinessUtis.requestUpdatePwd(
						SharePreferenceUtils.getInstance(
								this).readConfig("username",""), lsOldPwd, lsPwd).toString();
				// The callback receives this activity and progress_layout so it can react to the
				// server's reply.
				HttpsUtils.sendHttpData(getApplicationContext(), jsonStr,
						"https://api.example/baseWeb/app/usercenter/password/reset", new CallBackUpdatePwd(
						this, progress_layout));
			}
			catch (JSONException e)
			{
				// Errors go to MobclickAgent only; no toast is shown, so the user gets no feedback
				// on these failures.
				MobclickAgent.reportError(this_context, e);
			}
			catch (ClientProtocolException e)
			{
				MobclickAgent.reportError(this_context, e);
			}
			catch (IOException e)
			{
				MobclickAgent.reportError(this_context, e);
			}

		}
	}

}
