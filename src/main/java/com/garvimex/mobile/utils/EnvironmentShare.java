/*
 * Constants for the log file's name and size limit, and a lookup of the distribution channel from
 * the manifest meta-data.
 */
package com.garvimex.mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The distribution channel and the log file settings.
 */
public class EnvironmentShare {
	public static final String LOG_FILENAME = "garvimex.log";
	/**
	 * Bytes; a log that has reached this size is renamed to a backup before the next line is
	 * written.
	 */
	public static final long LOG_MAX_SIZE = 1024 * 1024;

	/** The UMENG_CHANNEL meta-data of the manifest's application; "" when it can't be read. */
	public static String getChannel(Context context) {
		// An app with no meta-data block has a null metaData, which throws and lands in the catch;
		// a block without the key returns null, not "".
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			return "";
		}
	}
}
