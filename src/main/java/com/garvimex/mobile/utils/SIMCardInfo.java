/*
 * Wraps the telephony service to read the phone number stored on the SIM.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone number of the SIM card, used to prefill the phone field.
 */
public class SIMCardInfo {
	private TelephonyManager telephonyManager;

	public SIMCardInfo(Context context) {
		// The service is looked up once, in the constructor, and reused for every read.
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** The line 1 number; null or "" when the SIM doesn't hold one. */
	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}
}
