/*
 * Exercises HttpsUtils. iniHttp fills the shared BaseApplication.params headers from the phone's
 * network and SIM state. A first request sent while the static httpUtils client is still null must
 * still get an answer over HTTPS.
 */
package com.garvimex.mobile.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.data.GetData;
import com.garvimex.mobile.interf.State;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HttpsUtilsTest {

	@Test
	public void theHeadersCarryTheNetworkClassAsNetworkTypeAndTheSimOperatorAsOperators() {
		Activity activity = ServerCalls.activity();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000"); // 移动: 3
		// The shadow's active network is replaced with a connected mobile LTE one, so networkType
		// depends only on what is set here.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
						TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED)); // 4G: 4
		// The token is empty because only the network and operator headers are asserted.
		HttpsUtils.iniHttp(activity, null, "", ServerCalls.PHONE);
		assertEquals("4", header("networkType"));
		assertEquals("3", header("operators"));
	}

	/**
	 * Returns the value of the first header with this name in params, or null when none is set, so
	 * a missing header fails assertEquals with null shown.
	 */
	private static String header(String name) {
		for (Header header : BaseApplication.params.getHeaders()) {
			if (header.getName().equals(name)) {
				return header.getValue();
			}
		}
		return null;
	}

	@Test
	public void aGetAsTheAppsFirstRequestReachesTheHttpsServer() throws Exception {
		// As at app start: no request has built the shared client yet.
		ReflectionHelpers.setStaticField(HttpsUtils.class, "httpUtils", null);
		// sharePhone is set beforehand because addLottery is called without any phone argument.
		BaseApplication.sharePhone = ServerCalls.PHONE;
		String[] answer = new String[1];
		GetData.getInstance().addLottery(ServerCalls.activity(), null, new State() {
			public void onSuccess(String result) {
				answer[0] = result;
			}

			public void onFailed(String msg) {
				answer[0] = "failed";
			}
		});
		ServerCalls.until(() -> answer[0] != null);
		// The raw reply doubles as the assertion message, so a failure shows what actually came
		// back. shareCount appears only in a successful share answer.
		assertTrue(answer[0], answer[0].contains("\"shareCount\""));
	}
}
