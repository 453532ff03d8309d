/*
 * Drives route planning across three screens. RoadPositionActivity holds the start, end, history
 * and common addresses. SelectPositionActivity picks a place from typed tips, from its history or
 * from the fix, and RoutePlanResltActivity draws the route. Activities built here get no results
 * from one another, so helpers tap a field and build the started place screen, type and pick a
 * tip, then hand its result back by pausing, receiveResult and resuming. Chosen points are kept in
 * the static GarvimexApplication.highspeedobj as string x (longitude) and y (latitude).
 */
package com.garvimex.mobile.activity.assistant;

import static com.garvimex.mobile.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Maps;
import com.amap.api.maps2d.model.LatLng;
import com.garvimex.mobile.Screens;
import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.sub.SplashActivity;
import com.garvimex.mobile.application.sub.GarvimexApplication;
import com.garvimex.mobile.road.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

	@Before
	public void deviceWithFix() {
		// Every test starts with the GPS provider on, so the screens can use the fix.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Runs the services the app has asked to start before any screen is built.
		Screens.runStartedServices();
	}

	/** Taps the field of the route screen and returns the place screen it opens. */
	private static SelectPositionActivity open(RoadPositionActivity road, int field) {
		road.findViewById(field).performClick();
		// The place screen is built from the exact intent the route screen started, so it sees the
		// same extras.
		return Robolectric.buildActivity(SelectPositionActivity.class, shadowOf(road).getNextStartedActivity()).setup().get();
	}

	/** Types into the place screen and picks the first tip. */
	private static void pick(SelectPositionActivity select, String typed) {
		((TextView) select.findViewById(R.id.edit_content_address)).setText(typed);
		// Lets the tips for the typed text fill the list before the first row is clicked; a null
		// view is enough for performItemClick here.
		ShadowLooper.idleMainLooper();
		((ListView) select.findViewById(R.id.autoCompleteTextView)).performItemClick(null, 0, 0);
		// 200 ms of looper time lets the pick's posted work set the place screen's result.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
	}

	/** Hands the finished place screen's result back to the route screen, which then resumes. */
	private static void back(ActivityController<RoadPositionActivity> road, SelectPositionActivity select) {
		road.pause();
		// The result arrives between pause and resume, the order in which the system delivers it.
		shadowOf(road.get()).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		road.resume();
		// 500 ms lets the route screen's work after the result run, including starting the result
		// screen once both points are set.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	@Test
	public void choosingAStartAndAnEndStoresTheRouteAndDrawsItBetweenThem() throws Exception {
		Robolectric.setupActivity(SplashActivity.class); // measures the screen, whose box the route screen asks for
		ActivityController<RoadPositionActivity> road = Robolectric.buildActivity(RoadPositionActivity.class).setup();
		SelectPositionActivity start = open(road.get(), R.id.editStartPoint);
		pick(start, "西湖");
		back(road, start);
		SelectPositionActivity end = open(road.get(), R.id.editEndPoint);
		pick(end, "东站");
		back(road, end);

		// Once both points are set, the route screen itself starts the result screen; that intent
		// is read here.
		RoutePlanResltActivity route = Robolectric.buildActivity(RoutePlanResltActivity.class,
				shadowOf(road.get()).getNextStartedActivity()).setup().get();
		MapView mapView = (MapView) route.findViewById(R.id.map);
		ServerCalls.until(() -> Maps.polylines(mapView).size() == 1);
		List<LatLng> line = Maps.polylines(mapView).get(0).getPoints();
		// Points print as (latitude, longitude). The line starts at the tip picked for 西湖, which
		// the place screen returns as x 120.15 and y 30.246, and it ends at the station.
		assertEquals("(30.246, 120.15)", line.get(0).toString());
		assertEquals("(30.2906, 120.2126)", line.get(line.size() - 1).toString());
		// A second on, the view fitted to the route is kept: after a drag the back-to-route button
		// returns to it, and its box holds one incident, the one by 杭州东站.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		String routeView = mapView.getMap().getCameraPosition().target.toString();
		Maps.drag(mapView, 200, 200);
		ServerCalls.until(() -> true);
		route.findViewById(R.id.BackSquareOne).performClick();
		assertEquals(routeView, mapView.getMap().getCameraPosition().target.toString());
		// Three markers are shown once the box's incidents load; the one at index 2 is the
		// incident by the station.
		ServerCalls.until(() -> Maps.markers(mapView).size() == 3);
		assertEquals("(30.2461, 120.2105)", Maps.markers(mapView).get(2).getPosition().toString());

		// The route is in the history the route screen lists.
		ListView history = (ListView) Robolectric.setupActivity(RoadPositionActivity.class).findViewById(R.id.mylist);
		assertEquals(1, history.getAdapter().getCount());
		assertEquals("西湖——杭州东站", text(history.getAdapter().getView(0, null, history), R.id.historyAddress_Item));
	}

	@Test
	public void aStartLeftAtTheCurrentPositionRoutesFromTheFix() throws Exception {
		// "0.0" is what the route screen stores for 我的位置 before a fix came; it sets selectLocation
		// before it opens the route.
		RoadPositionActivity.selectLocation = true;
		// A begin point of "0.0" for both x and y stands for the current position, so the route
		// starts at the fix, (30.2741, 120.1551).
		GarvimexApplication.highspeedobj.setBeginX("0.0");
		GarvimexApplication.highspeedobj.setBeginY("0.0");
		GarvimexApplication.highspeedobj.setEndX("120.2126");
		GarvimexApplication.highspeedobj.setEndY("30.2906");
		MapView mapView = (MapView) Robolectric.setupActivity(RoutePlanResltActivity.class).findViewById(R.id.map);
		ServerCalls.until(() -> Maps.polylines(mapView).size() == 1);
		assertEquals("(30.2741, 120.1551)", Maps.polylines(mapView).get(0).getPoints().get(0).toString());
	}

	@Test
	public void commonAddressesAreAddedOnceShownTwoARowAndATapOneIsTheEnd() {
		ActivityController<RoadPositionActivity> road = Robolectric.buildActivity(RoadPositionActivity.class).setup();
		// 西湖 is picked twice. The second pick is refused with a toast and adds nothing, which
		// leaves three addresses.
		for (String place : new String[] { "西湖", "东站", "西湖", "杭州市" }) {
			SelectPositionActivity select = open(road.get(), R.id.addAddressText);
			pick(select, place);
			back(road, select);
		}
		assertEquals("您已添加此常用地址", ShadowToast.getTextOfLatestToast());
		ListView common = (ListView) road.get().findViewById(R.id.addressList);
		// Three addresses fill two rows of two, newest first: 杭州市, 杭州东站, then 西湖. The empty last
		// cell shows up as the trailing space in the joined string.
		assertEquals(2, common.getAdapter().getCount());
		View first = common.getAdapter().getView(0, null, common);
		View second = common.getAdapter().getView(1, null, common);
		assertEquals("杭州市 杭州东站 西湖 ", text(first, R.id.addressLeft) + " " + text(first, R.id.addressRight) + " "
				+ text(second, R.id.addressLeft) + " " + text(second, R.id.addressRight));

		// Tapping a common address makes it the end point, copies its coordinates into
		// highspeedobj and starts the result screen.
		first.findViewById(R.id.addressRight).performClick();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("杭州东站", text(road.get(), R.id.editEndPoint));
		assertEquals("120.2126 30.2906", GarvimexApplication.highspeedobj.getEndX() + " " + GarvimexApplication.highspeedobj.getEndY());
		assertEquals(RoutePlanResltActivity.class.getName(), shadowOf(road.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePlaceScreenReturnsItsHistoryAndMyPositionAsLongitudeXAndLatitudeY() {
		RoadPositionActivity road = Robolectric.setupActivity(RoadPositionActivity.class);
		pick(open(road, R.id.editEndPoint), "西湖");

		SelectPositionActivity again = open(road, R.id.editEndPoint);
		ListView history = (ListView) again.findViewById(R.id.selectPositionList);
		assertEquals("西湖", text(history.getAdapter().getView(0, null, history), R.id.txt_1));
		history.performItemClick(null, 0, 0);
		Intent result = shadowOf(again).getResultIntent();
		// The place screen answers with result code 1002 and string extras content, x (longitude)
		// and y (latitude).
		assertEquals("1002 西湖 120.15 30.246", shadowOf(again).getResultCode() + " " + result.getStringExtra("content") + " "
				+ result.getStringExtra("x") + " " + result.getStringExtra("y"));

		SelectPositionActivity mine = open(road, R.id.editEndPoint);
		// The my-position row returns the fix itself, longitude first.
		mine.findViewById(R.id.firstMyPosition).performClick();
		result = shadowOf(mine).getResultIntent();
		assertEquals("我的位置 120.1551 30.2741", result.getStringExtra("content") + " " + result.getStringExtra("x") + " "
				+ result.getStringExtra("y"));

		// Clearing the history hides the history list the next time the place screen opens.
		mine.findViewById(R.id.clearHistory).performClick();
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, open(road, R.id.editEndPoint).findViewById(R.id.selectPositionList).getVisibility());
	}
}
