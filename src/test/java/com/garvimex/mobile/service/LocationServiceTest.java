/*
 * Covers LocationService and its restart rule. The application starts the service, and its
 * location fix fills BaseApplication.myinfoobj. A receiver for ACTION_TIME_TICK starts the service
 * again only once ActivityManager stops listing it as running. A second test shows that a failed
 * fix keeps the location already held.
 */
package com.garvimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.application.BaseApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

	@Test
	public void theApplicationStartsTheServiceWhoseFixReachesMyinfoobjAndWhoseReceiverRestartsIt() {
		Application app = RuntimeEnvironment.getApplication();
		// The service that the application started is run here, before myinfoobj is read.
		Screens.runStartedServices();
		// getX holds the latitude, 30.2741, and getY the longitude, 120.1551. The same order holds
		// for setLocationInfo in the next test.
		assertEquals(30.2741, BaseApplication.myinfoobj.getX(), 1e-9);
		assertEquals(120.1551, BaseApplication.myinfoobj.getY(), 1e-9);
		assertEquals("杭州市", BaseApplication.myinfoobj.getCity());
		assertEquals("0571", BaseApplication.myinfoobj.getCityCode());
		assertEquals("延安路", BaseApplication.myinfoobj.getStreet());
		// The position is the full address from province down to street.
		assertEquals("浙江省杭州市上城区延安路", BaseApplication.myinfoobj.getPosition());

		// The minute tick finds LocationService running and starts nothing; a later tick, once the
		// service has gone, starts it again.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, LocationService.class);
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// The shadow ActivityManager now reports one running service that names LocationService.
		// This is the list the tick receiver checks.
		shadowOf(manager).setServices(Collections.singletonList(running));
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Broadcasts are delivered through the main looper, so it has to be idled before anything
		// can be checked.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedService());
		// An empty list makes the service look gone, so the next tick must start it.
		shadowOf(manager).setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		ShadowLooper.idleMainLooper();
		assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void aFailedFixLeavesTheStoredLocation() {
		// Known values are stored first, so any overwrite by the service would show.
		BaseApplication.myinfoobj.setCity("上海市");
		BaseApplication.myinfoobj.setLocationInfo("lbs", "30.0", "0", 31.2304, 121.4737);
		// The app may not use the device's location, so the fix fails.
		Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
		ShadowLooper.idleMainLooper();
		// Both the city and the latitude are checked, because a failed fix must leave every stored
		// part untouched.
		assertEquals("上海市", BaseApplication.myinfoobj.getCity());
		assertEquals(31.2304, BaseApplication.myinfoobj.getX(), 1e-9);
	}
}
