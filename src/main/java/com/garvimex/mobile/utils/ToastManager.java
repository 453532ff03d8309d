/*
 * Gives one lazily created instance that shows each message as a new short Toast on the given
 * context.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the app's short messages.
 */
public class ToastManager {
	private static ToastManager toastManager;

	private ToastManager() {
	}

	public static ToastManager getInstance() {
		if (toastManager == null) {
			toastManager = new ToastManager();
		}
		return toastManager;
	}

	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
