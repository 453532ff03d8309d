package com.garvimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

	@Test
	public void theApplicationStartsTheServiceWhoseFixReachesMyinfoobjAndWhoseReceiverRestartsIt() {
		Application app = RuntimeEnvironment.getApplication();
		Screens.runStartedServices();
		assertEquals(30.2741, BaseApplication.myinfoobj.getX(), 1e-9);
		assertEquals(120.1551, BaseApplication.myinfoobj.getY(), 1e-9);
		assertEquals("杭州市", BaseApplication.myinfoobj.getCity());
		assertEquals("0571", BaseApplication.myinfoobj.getCityCode());
		assertEquals("延安路", BaseApplication.myinfoobj.getStreet());
		assertEquals("浙江省杭州市上城区延安路", BaseApplication.myinfoobj.getPosition());

		// The minute tick finds no running LocationService and starts it again.
		assertNull(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		ShadowLooper.idleMainLooper();
		assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
