/*
 * Handles the send-code request. On success it moves from RegFirst to RegSencond, confirms by
 * toast, starts a TimeThread and clears IS_OFF. On a server error or network failure it resets
 * MESSAGE_TIME to 1 and, on RegSencond, stops the countdown.
 */
package com.garvimex.mobile.interf;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.LinearLayout;

import com.garvimex.mobile.activity.RegSencond;
import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.TimeThread;
import com.garvimex.mobile.utils.ToastManager;

import org.json.JSONObject;

/**
 * 获取验证码-回调
 * 
 * 
 */
public class CallBackGetCode extends CallBackParent {
	int style = 0;
	String code;

	String phoneNumber = "";
	CountDownTimer time;
	TimeThread thread;

	public CallBackGetCode(Activity c, LinearLayout myprogress,
			String phoneNumber, int style, CountDownTimer time, String code) {
		super(c, myprogress);
		this.style = style;
		this.phoneNumber = phoneNumber;
		this.code = code;
		if (time != null) {
			this.time = time;
		}
	}

	@Override
	public void Get_Result(String result) {
		Log.i("garvimex", context.getClass().getSimpleName());
		String class_name = context.getClass().getSimpleName();
		// The branch depends on the activity's simple class name, so renaming either activity
		// class changes which path runs.
		if (class_name.equals("RegFirst")) {
			Intent intent = new Intent(context, RegSencond.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("style", this.style);
			intent.putExtra("recommendCode", this.code);
			intent.putExtra("phoneNumber", this.phoneNumber);
			context.startActivity(intent);
		} else if (class_name.equals("RegSencond")) {
		}
		Common.showToast(context, "验证码已发送到您的手机，请注意查收!");
		// The thread is created once per callback object, so a second success on the same callback
		// does not start another one.
		if (thread == null) {
			thread = new TimeThread();
			thread.start();
		}
		Constants.IS_OFF = false;
	}

	@Override
	public void Get_Result_faile(JSONObject jo) {
		super.Get_Result_faile(jo);
		// No code was sent, so the next press asks for one again.
		Constants.MESSAGE_TIME = 1;
		if (context.getClass().getSimpleName().equals("RegSencond")) {
			if (time != null) {
				// cancel stops the ticks, and onFinish is then called directly so the countdown's
				// end-of-time handling runs at once.
				time.cancel();
				time.onFinish();
			}
			ToastManager.getInstance().showToast(context, this.errmsg);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		// Network failures reset MESSAGE_TIME after the parent's hide-and-toast handling, just as
		// server errors do.
		Constants.MESSAGE_TIME = 1;
	}
}
