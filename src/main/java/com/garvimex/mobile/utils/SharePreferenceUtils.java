/*
 * Reads and writes string, boolean and int settings in the private preferences file "config";
 * every instance works on that same file, including the new one each getInstance call creates.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login name, token, vehicle data), all in one preferences file.
 */
public class SharePreferenceUtils {
	private SharedPreferences preferences;

	private SharePreferenceUtils(Context context) {
		// Going through the application context keeps an instance from holding on to an Activity.
		preferences = context.getApplicationContext().getSharedPreferences("config",
				Context.MODE_PRIVATE);
	}

	public static SharePreferenceUtils getInstance(Context context) {
		return new SharePreferenceUtils(context);
	}

	public String readConfig(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void writeConfig(String key, String value) {
		// commit writes before it returns, so a read right after, even through another instance,
		// sees the new value.
		preferences.edit().putString(key, value).commit();
	}

	public boolean readBolConfig(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void writeBolConfig(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void writeIntConfig(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
