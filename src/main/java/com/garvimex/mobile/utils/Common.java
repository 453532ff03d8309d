/*
 * Shortcuts: info logs under one fixed tag, and short toasts through the shared ToastManager.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.util.Log;

public class Common {

	public static void printLog(String msg) {
		Log.i("garvimex", msg);
	}

	public static void showToast(Context context, String msg) {
		ToastManager.getInstance().showToast(context, msg);
	}
}
