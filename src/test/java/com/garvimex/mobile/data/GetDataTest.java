/*
 * Checks that data.GetData's calls, made after a login through ServerCalls, deliver their replies.
 * getMyInfo writes the vehicle from the vehicle query into BaseApplication.carInfo, while
 * getWalletBalanceQuery and getAdData report through State and HttpData callbacks. Replies arrive
 * later, so each test passes ServerCalls.until the condition the callback or GetData must bring
 * about, then asserts on the stored values.
 */
package com.garvimex.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.entiy.CarInfo;
import com.garvimex.mobile.interf.HttpData;
import com.garvimex.mobile.interf.State;
import com.garvimex.mobile.roadmain.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

	@Test
	public void getMyInfoFillsTheCarFromVehicleQuery() throws Exception {
		Activity activity = ServerCalls.activity();
		ServerCalls.login(activity, ServerCalls.PASSWORD);
		// carInfo is replaced first, so the wait watches this call's result and not a car left by
		// another test.
		BaseApplication.carInfo = new CarInfo();
		GetData.getInstance().getMyInfo(activity, null, ServerCalls.PHONE);
		// CarInfo's fields are read by name through reflection, so renaming them breaks this test
		// without a compile error.
		ServerCalls.until(() -> ReflectionHelpers.getField(BaseApplication.carInfo, "carNum") != null);
		// vehicleId is compared as an int, while the plate and the weight are strings. The weight
		// is the text "4.0", not a double.
		assertEquals(1, (int) ReflectionHelpers.getField(BaseApplication.carInfo, "vehicleId"));
		assertEquals("浙A12345", ReflectionHelpers.getField(BaseApplication.carInfo, "carNum"));
		assertEquals("4.0", ReflectionHelpers.getField(BaseApplication.carInfo, "carWeight"));
	}

	@Test
	public void walletBalanceAndBannersReachTheCaller() throws Exception {
		Activity activity = ServerCalls.activity();
		ServerCalls.login(activity, ServerCalls.PASSWORD);
		// One-element arrays let the anonymous callbacks store results that the test reads after
		// they return, since captured locals must be effectively final.
		String[] balance = new String[1];
		GetData.getInstance().getWalletBalanceQuery(activity, null, new State() {
			public void onSuccess(String result) {
				balance[0] = result;
			}

			public void onFailed(String msg) {
				// Failure also writes a value, so the wait ends and the assertions fail instead of
				// the test waiting on.
				balance[0] = "failed";
			}
		});
		Object[] banners = new Object[1];
		// getAdData sends from a thread of its own; the progress view is still shown on the main thread.
		LinearLayout progress = (LinearLayout) activity.findViewById(R.id.progress_layout);
		GetData.getInstance().getAdData(activity, progress, "1", new HttpData() {
			public void onSuccess(Object data) {
				banners[0] = data;
			}

			public void onFailed(String msg) {
				banners[0] = "failed";
			}
		});
		// Both requests are in flight at once, and the wait ends only when both callbacks have
		// fired.
		ServerCalls.until(() -> balance[0] != null && banners[0] != null);
		// State receives the raw reply text, envelope included, so the balance is dug out of body.
		// HttpData instead receives parsed data: a list of maps keyed by the JSON field names.
		assertEquals("200.00", new JSONObject(balance[0]).getJSONObject("body").getString("balance"));
		@SuppressWarnings("unchecked")
		List<Map<String, String>> list = (List<Map<String, String>>) banners[0];
		// Business code "1" must yield exactly two banners.
		assertEquals(2, list.size());
		assertTrue(list.get(0).get("imageAddr").endsWith("/banner.png"));
		assertEquals("1", list.get(0).get("linkType"));
	}
}
