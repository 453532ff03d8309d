/*
 * After the password is set, this marks RegThird.isSave and logs in straight away with the same
 * username and password.
 */
package com.garvimex.mobile.interf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garvimex.mobile.activity.RegThird;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置密码-回调
 * 
 * 
 */
public class CallBackSetPwd extends CallBackParent {
	String username;
	String pwd;

	public CallBackSetPwd(Activity c, LinearLayout myprogress,
			String username, String pwd) {
		super(c, myprogress);
		this.username = username;
		this.pwd = pwd;
	}

	@Override
	public void Get_Result(String result) {

		try {

			RegThird.isSave = true;
			String jsonStr = BusinessUtis
					.requestParams(
							new String[][] { { "loginName", username },
									{ "passWord", pwd } }).toString();
			// Style 2 makes CallBackLogin close all activities through AppManager once the profile
			// has loaded; the same progress view is passed on, so the login request shows it too.
			HttpsUtils.sendHttpData(context, jsonStr, "https://api.example/baseWeb/login",
					new CallBackLogin(context, myprogress,
							username, pwd, 2));
		} catch (Exception e) {
			// Any exception while building or sending the login request is only reported; the user
			// sees no message.
			MobclickAgent.reportError(context, e);
		}

	}
}
