/*
 * Helpers for tests that drive the app's screens: typing into input rows, reading text from views,
 * finding a view by its text, running the location service, and walking from login through the
 * splash screen to the map. Robolectric's main looper is paused, so each step idles it to run the
 * work posted so far.
 */
package com.garvimex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Maps;
import com.garvimex.mobile.activity.assistant.RoadMainActivity;
import com.garvimex.mobile.activity.sub.SplashActivity;
import com.garvimex.mobile.service.LocationService;
import com.garvimex.mobile.widget.CustEditTextLRTB;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** For tests of the screens: typing into and reading their views, and the way to the map as the app goes it. */
public final class Screens {

	/** Types into one of the app's input rows (CustEditTextLRTB). */
	public static void type(Activity activity, int id, String text) {
		((CustEditTextLRTB) activity.findViewById(id)).getcontent().setText(text);
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The view under root that shows the given text, for views with no id (InputEditText's 保存). */
	public static View withText(View root, String text) {
		// Depth first, the root before its children and the children in order; the first match
		// wins and null means none.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Runs the services the app has asked for (the Application's LocationService) as Android would,
	 * on a device whose user lets the app use its location.
	 */
	public static void runStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted before any service runs, so the services find it allowed.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		// Each queued start is taken once and run as a LocationService with flags 0 and start id
		// 1, whatever its component.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Logs in, starts the app at its splash screen and follows it to the map. */
	public static RoadMainActivity map() throws Exception {
		// The services run first and the login completes before the splash is created, so the user
		// is already set when it starts.
		runStartedServices();
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Advances the paused looper's clock by two seconds, so work the splash posted for up to
		// that long later runs now.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// setup creates, starts and resumes the map screen with the intent the splash started.
		return Robolectric.buildActivity(RoadMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/**
	 * Lets the map answer the box where its camera starts, move to the fix after 500 ms and answer
	 * that box, until it shows the given number of markers.
	 */
	public static void mapAtTheFix(MapView mapView, int markers) throws Exception {
		// The first marker must appear before the clock moves on by 500 ms; only then is the full
		// count waited for.
		ServerCalls.until(() -> Maps.markers(mapView).size() == 1);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		ServerCalls.until(() -> Maps.markers(mapView).size() == markers);
	}
}
