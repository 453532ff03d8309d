/*
 * Checks the road map screen that Screens.map returns. It covers the markers drawn for incidents
 * around the fix, and a city search that lists matches from the city database and moves the
 * camera. It also covers the road button, which toggles the traffic layer, or opens a dialog when
 * the GPS provider is off. Markers are read through the Maps helper and compared as a sorted set
 * of position strings, so the check does not depend on the order in which markers were added.
 */
package com.garvimex.mobile.activity.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Maps;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.garvimex.mobile.Screens;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.widget.CustomPhotoDialog;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RoadMainActivityTest {

	@Test
	public void theMapShowsTheIncidentsOfItsBoxAroundTheFixAsMarkers() throws Exception {
		RoadMainActivity map = Screens.map();
		MapView mapView = (MapView) map.findViewById(R.id.map);
		Screens.mapAtTheFix(mapView, 5);
		// The current position (杭州, 延安路) and the four incidents around 杭州, none from 上海 or 北京.
		assertEquals("[30.2461,120.2105, 30.2741,120.1551, 30.3072,120.3981, 30.3368,120.0732, 30.4812,119.986]", positions(mapView));
		for (Marker marker : Maps.markers(mapView)) {
			// Every marker, the one for the fix included, must carry an icon.
			assertNotNull(marker.getIcon());
		}
		// The current position's marker stands for no incident: a tap on it (where no incident's
		// icon lies over it) opens nothing.
		for (Marker marker : Maps.markers(mapView)) {
			if (marker.getPosition().latitude == 30.2741) {
				// Calling the listener directly tests this exact marker's handler without any
				// hit-testing on the map.
				map.onMarkerClick(marker);
			}
		}
		assertNull(shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void typingACityListsItFromTheCityDatabaseAndPickingItMovesTheCamera() throws Exception {
		RoadMainActivity map = Screens.map();
		MapView mapView = (MapView) map.findViewById(R.id.map);
		TextView search = (TextView) map.findViewById(R.id.edit_content_city);
		ListView cities = (ListView) map.findViewById(R.id.addresslist);
		search.setText("南京");
		// Runs posted work so the filtered cities reach the list before it is read.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, cities.getVisibility());
		// Exactly one city matches the two typed characters.
		assertEquals(1, cities.getAdapter().getCount());
		View row = cities.getAdapter().getView(0, null, cities);
		assertEquals("南京市", ((TextView) row.findViewById(R.id.cityname)).getText().toString());
		assertEquals("江苏省", ((TextView) row.findViewById(R.id.provincename)).getText().toString());

		cities.performItemClick(row, 0, 0);
		// Advances the main looper by 500 ms so posted work from the pick, the camera move
		// included, has run.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		LatLng target = mapView.getMap().getCameraPosition().target;
		assertEquals(32.0603, target.latitude, 1e-9);
		assertEquals(118.7969, target.longitude, 1e-9);
		TextView title = (TextView) map.findViewById(R.id.txt_title);
		assertEquals("城市路况", title.getText().toString());
		// The back key first leaves city mode: the real-time title and the search field come back.
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("实时路况", title.getText().toString());
		assertEquals(View.VISIBLE, search.getVisibility());
	}

	@Test
	public void theRoadButtonTogglesTrafficAndAsksForTheGpsWhenItIsOff() throws Exception {
		RoadMainActivity map = Screens.map();
		MapView mapView = (MapView) map.findViewById(R.id.map);
		View roadButton = map.findViewById(R.id.roadImage);
		// Traffic starts on, and each click flips it.
		assertTrue(Maps.traffic(mapView));
		roadButton.performClick();
		assertFalse(Maps.traffic(mapView));
		roadButton.performClick();
		assertTrue(Maps.traffic(mapView));

		// With the GPS provider off the button acts differently: traffic stays as it was and a
		// CustomPhotoDialog is shown.
		shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		roadButton.performClick();
		assertTrue(Maps.traffic(mapView));
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomPhotoDialog);
	}

	private static String positions(MapView mapView) {
		// TreeSet sorts the "lat,lng" strings lexically and drops duplicates. Lexical order
		// matches numeric order here because every latitude has the same two integer digits.
		// toString gives the bracketed, comma-separated form compared above.
		Set<String> set = new TreeSet<String>();
		for (Marker marker : Maps.markers(mapView)) {
			set.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
		}
		return set.toString();
	}
}
