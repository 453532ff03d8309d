package com.garvimex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garvimex.mobile.activity.assistant.RoadMainActivity;
import com.garvimex.mobile.activity.sub.SplashActivity;
import com.garvimex.mobile.service.LocationService;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** For tests of the map screens: the way there as the app goes it. */
public final class Screens {

	/** Runs the services the app has asked for (the Application's LocationService) as Android would. */
	public static void runStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Logs in, starts the app at its splash screen and follows it to the map. */
	public static RoadMainActivity map() throws Exception {
		runStartedServices();
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return Robolectric.buildActivity(RoadMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}
}
