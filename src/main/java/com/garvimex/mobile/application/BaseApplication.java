/*
 * Static fields hold the app-wide context, screen size, logged-in user details and the shared
 * network and picture helpers, which any screen reads and writes without passing them around. The
 * user strings start empty rather than null and the login flag starts false, so code can read them
 * before any login.
 */
package com.garvimex.mobile.application;

import android.app.Application;
import android.content.Context;

import com.garvimex.mobile.entiy.CarInfo;
import com.garvimex.mobile.entiy.MyInfoObj;
import com.garvimex.mobile.lib.BitmapUtils;
import com.garvimex.mobile.lib.bitmap.BitmapDisplayConfig;
import com.garvimex.mobile.lib.http.RequestParams;
import com.rabit.util.http.AsyncHttpClient;

/**
 * State shared by the whole app, held in statics. GarvimexApplication creates the objects at
 * start, so they are never null.
 */
public class BaseApplication extends Application {
	/**
	 * The application context, set in GarvimexApplication.onCreate; unlike an activity, it lives
	 * as long as the process.
	 */
	public static Context mContext;
	/** Set by SplashActivity; the width is stored 20 px narrower than the display. */
	public static int ScreenWidth;
	public static int ScreenHeight;
	public static String userId = "";
	public static String userHeadPic = "";
	public static String userName = "";
	public static String sharePhone = "";
	public static boolean is_Login;
	/** Current position (x = latitude, y = longitude) and profile address. */
	public static MyInfoObj myinfoobj;
	public static CarInfo carInfo;
	/** The newest version the server reports. */
	public static int newVersionCode;
	public static String newVersionName;
	/** Headers and body shared by every JSON request (HttpsUtils). */
	public static RequestParams params;
	/** Client of the head picture upload. */
	public static AsyncHttpClient asyncHttpClient;
	/** Shows pictures from the net (the head picture). */
	public static BitmapUtils bitmapUtils = new BitmapUtils();
	/**
	 * Passed along with bitmapUtils.display; the config class carries no settings.
	 */
	public static BitmapDisplayConfig bitmapDisplayoptions = new BitmapDisplayConfig();
	/** Milliseconds, for the HTTP client. */
	public static int TIMEOUT = 30 * 1000;
	/** Sent as the productType header. */
	public static String APP_TYPE = "road";
}
