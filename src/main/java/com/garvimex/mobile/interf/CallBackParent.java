/*
 * Base callback for the app's HTTP requests. It shows the progress view on start and checks the
 * state field of each JSON response, calling the subclass's Get_Result on "success" and
 * Get_Result_faile otherwise. Failure handling reads errCode and errMsg and toasts the message; on
 * one error code it clears the login globals and reopens LoginActivity. Transport failures hide
 * the progress view and toast a network error; on SplashActivity with a non-zero code, that screen
 * is closed instead.
 */
package com.garvimex.mobile.interf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.garvimex.mobile.activity.LoginActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.lib.http.ResponseInfo;
import com.garvimex.mobile.lib.http.callback.RequestCallBack;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ToastManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 默认回调接口
 * 
 */
public abstract class CallBackParent extends RequestCallBack<String> {
	protected LinearLayout myprogress = null;
	protected String errcode = "";
	protected String errmsg = "";
	public Activity context;
	/**
	 * Only the three-argument constructor sets this; it is compared with "/app/order/subscribe" to
	 * decide whether the spinner is kept visible.
	 */
	private String interfaceName = "";

	/*
	 * @param c 页面对象
	 * 
	 * @param myprogress 页面等待提示
	 */
	public CallBackParent(Activity c, LinearLayout myprogress) {
		this.myprogress = myprogress;
		context = c;
	}

	/*
	 * @param c 页面对象
	 * 
	 * @param myprogress 页面等待提示
	 * 
	 * @param interfaceName 接口地址
	 */
	public CallBackParent(Activity c, LinearLayout myprogress,
			String interfaceName) {
		this.myprogress = myprogress;
		context = c;
		this.interfaceName = interfaceName;
	}
	@Override
	public void onStart() {
		super.onStart();
		if (myprogress != null) {
			myprogress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		try {
			JSONObject jo = new JSONObject(response.result.toString());
			// A body that is not JSON or has no state key throws JSONException and takes the
			// invalid-data path below; any other state value, e.g. "fail", is treated as an error.
			String state = jo.getString("state");
			if ("success".equals(state)) {
				// Get_Result runs before the spinner is hidden. On RegThird, LoginActivity or the
				// subscribe interface the spinner is left showing, for example while
				// CallBackSetPwd chains a login with the same progress view.
				Get_Result(response.result.toString());
				String class_name = context.getClass().getSimpleName();
				
				if (myprogress != null
						&& !"RegThird".equals(class_name) 
						&& !"LoginActivity".equals(class_name)
						&& !"/app/order/subscribe".equals(interfaceName)
						) {
					myprogress.setVisibility(View.GONE);
				}
			} else {
				Get_Result_faile(jo);
				if (myprogress != null) {
					myprogress.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			MobclickAgent.reportError(context, e);
			ToastManager.getInstance().showToast(context,
					context.getString(R.string.invalid_data) + response.result + e + "");
			MobclickAgent.reportError(context, e);
			
			if (myprogress != null) {
				myprogress.setVisibility(View.GONE);
			}
		}
	}

	public void Get_Result_faile(JSONObject jo) {
		try {
			// A missing errCode reads as ""; a missing errMsg keeps its previous value ("" on
			// first use).
			this.errcode = jo.optString("errCode");
			this.errmsg = jo.getString("errMsg");
		} catch (JSONException e) {
			MobclickAgent.reportError(context, e);
		}
		if ("0101015".equals(this.errcode)) {//清除登录状态后，重新跳转至登录页面
			BaseApplication.is_Login = false;
			BaseApplication.userId = "";
			BaseApplication.userHeadPic = "";
			
			Common.showToast(context, this.errmsg);
			Intent intent = new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Started for result with TIMEOUTCODE, so the outcome returns to this activity's
			// onActivityResult under that request code.
			context.startActivityForResult(intent, Constants.TIMEOUTCODE);
		} else {
			ToastManager.getInstance().showToast(context, this.errmsg);
		}
	}

	public abstract void Get_Result(String resault);

	@Override
	public void onFailure(HttpException error, String msg) {
		if (myprogress != null) {
			myprogress.setVisibility(View.GONE);
		}
		String class_name = context.getClass().getSimpleName();
		
		// Code 0 is checked first, so a splash screen failing with code 0 only gets the toast and
		// is not finished.
		if (error.getExceptionCode() == 0) {
			ToastManager.getInstance().showToast(context,
					context.getString(R.string.net_err));
		} else if ("SplashActivity".equals(class_name)) {
			Common.showToast(context, "系统初始化错误！");
			context.finish();
		} else {
			ToastManager.getInstance().showToast(context,
					context.getString(R.string.net_err) + error.getExceptionCode());
		}
	}

}
