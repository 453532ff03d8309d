package com.garvimex.mobile.interf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallBackLoginTest {

	@Test
	public void loginStoresTheTokenThenTheProfileAndReturnsToTheCaller() throws Exception {
		Activity activity = ServerCalls.activity();
		BaseApplication.userId = "";
		HttpsUtils.sendHttpData(activity, ServerCalls.loginBody(ServerCalls.PASSWORD), "https://gsvas.shipping-app.example/baseWeb/login",
				new CallBackLogin(activity, null, ServerCalls.PHONE, ServerCalls.PASSWORD, 1));
		ServerCalls.until(activity::isFinishing);
		assertEquals(32, SharePreferenceUtils.getInstance(activity).readConfig("token", "").length());
		assertEquals(ServerCalls.PHONE, SharePreferenceUtils.getInstance(activity).readConfig("username", ""));
		assertEquals("10001", BaseApplication.userId);
		assertEquals("张师傅", BaseApplication.userName);
		assertTrue(BaseApplication.is_Login);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndStaysOnThePage() throws Exception {
		Activity activity = ServerCalls.activity();
		HttpsUtils.sendHttpData(activity, ServerCalls.loginBody("wrong!"), "https://api.example/baseWeb/login",
				new CallBackLogin(activity, null, ServerCalls.PHONE, "wrong!", 1));
		ServerCalls.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
