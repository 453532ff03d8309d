/*
 * Handles a successful code check by opening RegThird with the phone number, style and recommend
 * code as extras. When style is 1, it first reads the token from the response body and initialises
 * the HTTP layer with it.
 */
package com.garvimex.mobile.interf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.garvimex.mobile.activity.RegThird;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.utils.Constants;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验验证码-回调
 * 
 * 
 */
public class CallBackCheckMsgCode extends CallBackParent {
	// 为1时用返回的body初始化请求
	int style = 0;
	String phoneNumber = "";
	String code = "";
	public CallBackCheckMsgCode(Activity c, LinearLayout myprogress,
			String phoneNumber, int style, String code) {
		super(c, myprogress);
		this.style = style;
		this.phoneNumber = phoneNumber;
		this.code = code;
	}

	@Override
	public void Get_Result(String result) {
		try {
			if (this.style == 1) {
				// If the response has no body string, JSONException is thrown before the intent is
				// built, so the screen does not change, IS_OFF is not set and the error is only
				// reported.
				JSONObject jo = new JSONObject(result);
				HttpsUtils.iniHttp(this.context, this.myprogress,
						jo.getString("body"), phoneNumber);
			}
			Intent intent = new Intent(context, RegThird.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("style", this.style);
			intent.putExtra("phoneNumber", this.phoneNumber);
			intent.putExtra("recommendCode", this.code);
			context.startActivity(intent);
			Constants.IS_OFF = true;
			
		} catch (JSONException e) {
			MobclickAgent.reportError(context, e);
		}
	}
	
	
}
