/*
 * Reply handler for a password change. On success, Get_Result shows a toast and finishes the
 * screen held as context, returning the user to the screen before it.
 */
package com.garvimex.mobile.callback;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.utils.ToastManager;

/**
 * 修改密码回调：成功后提示并关闭页面，失败时由父类提示服务器返回的 errMsg
 */
public class CallBackUpdatePwd extends CallBackParent {

	public CallBackUpdatePwd(Activity c, LinearLayout myprogress) {
		super(c, myprogress);
	}

	@Override
	public void Get_Result(String result) {
		ToastManager.getInstance().showToast(context, "密码修改成功");
		context.finish();
	}
}
