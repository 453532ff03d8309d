/*
 * Waiting helpers for tests whose work finishes on other threads, a check that requests went out
 * over HTTPS, and the shared steps that log the known user in.
 */
package com.garvimex.mobile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garvimex.mobile.activity.MyWebView;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.BusinessUtis;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.lib.HttpUtils;
import com.garvimex.mobile.interf.CallBackLogin;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * For tests of calls to the stand-in server (and other work on other threads): the answers arrive on
 * other threads and are handed to Robolectric's paused main looper, which until() runs until the
 * callback has happened and no other request is still on its way (whose late answer would undo it).
 */
public final class ServerCalls {
	/** The user the stand-in server starts with (stubs/server/users.json). */
	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	public static void until(BooleanSupplier done) throws InterruptedException {
		// A real-time limit of 20 seconds; once past it, the assertion fails the test.
		long end = System.currentTimeMillis() + 20000;
		// done is asked only while no request thread is alive, so even a condition that is already
		// true waits for answers still on their way; until(() -> true) waits for nothing else.
		while (requestOnItsWay() || !done.getAsBoolean()) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			Thread.sleep(10);
			// Runs the answers that the request threads posted in the meantime.
			ShadowLooper.idleMainLooper();
		}
	}

	/** lib.HttpUtils sends each request on a thread of its own, which posts the answer and ends. */
	private static boolean requestOnItsWay() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matches nested and anonymous classes of HttpUtils by their name; a plain Thread
			// running one of its Runnables would not match.
			if (thread.getClass().getName().startsWith(HttpUtils.class.getName() + "$")) {
				return true;
			}
		}
		return false;
	}

	/** Every request HttpsUtils sent in this test (it logs each URL) went out over HTTPS. */
	public static void assertSentOverHttps() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("roadapp")) {
			// Entries that do not start with "http " are not request URLs and pass.
			assertTrue(item.msg, !item.msg.startsWith("http ") || item.msg.startsWith("http https://"));
		}
	}

	public static void untilToast(String text) throws InterruptedException {
		// Before any toast the latest text is null, which matches no text.
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A screen of the app to pass as the callbacks' Activity. */
	public static Activity activity() {
		return Robolectric.buildActivity(MyWebView.class,
				new Intent().putExtra("url", "http://api.example/baseWeb/static/assets/doc_1.html")).setup().get();
	}

	/** Logs the pre-registered user in as the login screens do, and waits for the profile. */
	public static void login(Activity activity, String password) throws Exception {
		// Cleared first, so the wait below sees the value set after this login and not one left
		// from before.
		BaseApplication.userId = "";
		HttpsUtils.sendHttpData(activity, loginBody(password), "https://api.example/baseWeb/login",
				new CallBackLogin(activity, null, PHONE, password, 0));
		until(() -> !"".equals(BaseApplication.userId));
	}

	public static String loginBody(String password) {
		// Pairs the phone and the password under the keys loginName and passWord.
		return BusinessUtis.requestParams(new String[][] { { "loginName", PHONE }, { "passWord", password } }).toString();
	}
}
