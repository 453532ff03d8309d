/*
 * Checks CallBackParent's shared handling of replies to HttpsUtils.sendHttpData. A reply marking
 * the login as expired clears the login state and opens LoginActivity for a result. Transport
 * failures reach onFailure with the code of their HttpException and show the net_err toast.
 * Get_Result is overridden to fail in both tests, since neither case may reach the success path.
 */
package com.garvimex.mobile.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.LoginActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.road.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallBackParentTest {

	@Test
	public void anExpiredLoginIsClearedAndTheLoginScreenOpens() throws Exception {
		Activity activity = ServerCalls.activity();
		ServerCalls.login(activity, ServerCalls.PASSWORD);
		// A token nobody issued replaces the real one after logging in, so BaseApplication still
		// counts as logged in until the reply says otherwise.
		HttpsUtils.iniHttp(activity, null, "no-such-token", ServerCalls.PHONE);
		HttpsUtils.sendHttpData(activity, "{}", "https://api.example/baseWeb/app/usercenter/vehicle/query",
				new CallBackParent(activity, null) {
					@Override
					public void Get_Result(String result) {
						fail(result);
					}
				});
		// is_Login turning false signals that the expiry was handled, and userId must be cleared
		// by then as well.
		ServerCalls.until(() -> !BaseApplication.is_Login);
		assertEquals("", BaseApplication.userId);
		ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
		// LoginActivity must be started for a result with request code 99.
		assertEquals(99, next.requestCode);
		assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
	}

	@Test
	public void transportFailuresReachOnFailureWithTheirCode() throws Exception {
		Activity activity = ServerCalls.activity();
		List<Integer> codes = new ArrayList<Integer>();
		CallBackParent callBack = new CallBackParent(activity, null) {
			@Override
			public void Get_Result(String result) {
				fail(result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// super runs first, so the base class still shows its toast, which the test
				// asserts on after recording the code.
				super.onFailure(error, msg);
				codes.add(error.getExceptionCode());
			}
		};
		// The host resolves to the stand-in server, which does not listen on port 81.
		HttpsUtils.sendHttpData(activity, "{}", "http://api.example:81/baseWeb/login", callBack);
		ServerCalls.until(() -> codes.size() == 1);
		// A connection that never got an HTTP answer carries code 0, and its toast is the net_err
		// text alone.
		assertEquals(0, (int) codes.get(0));
		assertEquals(activity.getString(R.string.net_err), ShadowToast.getTextOfLatestToast());

		// The same callback is reused, so its list collects both failures in order.
		HttpsUtils.sendHttpData(activity, "{}", "http://api.example/baseWeb/no/such/call", callBack);
		ServerCalls.until(() -> codes.size() == 2);
		assertEquals(404, (int) codes.get(1));
		// When there is an HTTP status, it is appended to the net_err text, here giving net_err
		// followed by 404.
		assertEquals(activity.getString(R.string.net_err) + 404, ShadowToast.getTextOfLatestToast());
	}
}
