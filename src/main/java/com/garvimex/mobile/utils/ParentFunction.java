/*
 * Small helpers for the screens: JSON field reads that return defaults instead of throwing, device
 * and version lookups, opening the dialler on the customer service number, and asking the update
 * service for a newer version. The class keeps no state of its own; myfunction is a static slot
 * for a shared instance, which this class never fills.
 */
package com.garvimex.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;

import org.json.JSONObject;

/**
 * Helpers shared by the screens, reached through the one instance in myfunction.
 */
public class ParentFunction {
	public static ParentFunction myfunction;

	/** The value under key as text; "" when the key is missing or null. */
	public String getString(JSONObject jo, String key) {
		// isNull is true both for an absent key and for a JSON null, so neither comes back as the
		// text "null"; any other value comes back in its string form.
		return jo.isNull(key) ? "" : jo.optString(key);
	}

	/** The value under key as a number; 0 when the key is missing or not a number. */
	public int getInt(JSONObject jo, String key) {
		// optInt also converts values: the string "12" gives 12, and 3.7 gives 3.
		return jo.optInt(key);
	}

	/** The value under key as true or false; false when the key is missing. */
	public boolean getBoolean(JSONObject jo, String key) {
		// The string "true", in any letter case, also counts as true.
		return jo.optBoolean(key);
	}

	public void setTextView(JSONObject jo, String key, TextView textView) {
		textView.setText(getString(jo, key));
	}

	/** The Wi-Fi MAC address, which identifies the device to the server. */
	public String getDeviceInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public int getVersionCode(Context context) throws NameNotFoundException {
		// Both version lookups read this app's own package info, with flags 0.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	public String getVersionName(Context context) throws NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/** Opens the dialler on the customer service number. */
	public void Call_kefu(Activity activity) {
		// ACTION_DIAL only fills in the number; the user still has to press call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.TELE)));
	}

	/**
	 * Asks the update service for a newer version; it answers UmengUpdateAgent's listener. The
	 * keys the screens pass are placeholders, and the service needs none.
	 */
	public void checkUpdate(Activity activity, String appKey) {
		UmengUpdateAgent.update(activity);
	}
}
