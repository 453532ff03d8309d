/*
 * Drives the app's start-up path under Robolectric. SplashActivity waits on the main looper and
 * then either opens LoginActivity, whose login button leads to RoadMainActivity, or, with a saved
 * login, goes straight to RoadMainActivity while a profile refresh sets BaseApplication.userId.
 * Time is advanced by hand with ShadowLooper, so each assertion checks what has been started at an
 * exact point of the clock. getNextStartedActivity removes the intent it returns from the shadow's
 * queue, while peekNextStartedActivity leaves it there.
 */
package com.garvimex.mobile.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.assistant.RoadMainActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.roadmain.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void withoutASavedLoginTheLoginScreenOpensAfterTwoSecondsAndItsLoginOpensTheMap() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// 1900 ms is just short of the two-second delay, so no intent may be queued yet. The
		// further 100 ms brings the clock to exactly 2000 ms.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The login screen is built from the very intent the splash sent, so anything that intent
		// carries reaches LoginActivity as it would on a device.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		Screens.type(login, R.id.edit_phone, ServerCalls.PHONE);
		Screens.type(login, R.id.edit_pwd, ServerCalls.PASSWORD);
		login.findViewById(R.id.login_btn).performClick();
		// The wait only peeks, so the intent stays queued for the assertion below to take. Login
		// answers only after a network round trip, so the test cannot assert at once.
		ServerCalls.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(RoadMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSavedLoginRefreshesTheProfileAndOpensTheMap() throws Exception {
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		// userId is blanked after the login, so only the splash's profile refresh can set it back
		// to 10001.
		BaseApplication.userId = "";
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// A single two-second step covers the whole splash delay.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(RoadMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		ServerCalls.until(() -> "10001".equals(BaseApplication.userId));
	}
}
