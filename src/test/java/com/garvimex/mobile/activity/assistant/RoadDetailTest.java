/*
 * Takes road incidents from the map into the RoadDetail screen and through its follow toggle. The
 * first test taps an incident marker, then reuses the intent the map started to build the detail
 * screen twice, so that following is seen to persist on the server between the two. The second
 * test builds an incident by hand. It checks that the logged-out path starts LoginActivity, and
 * that an event id the server no longer knows reports the road open again and makes the follow tap
 * start nothing.
 */
package com.garvimex.mobile.activity.assistant;

import static com.garvimex.mobile.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Maps;
import com.amap.api.maps2d.model.Marker;
import com.garvimex.mobile.Screens;
import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.LoginActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.road.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoadDetailTest {

	@Test
	public void anIncidentOnTheMapOpensItsDetailWhereTheLoggedInUserFollowsAndUnfollowsIt() throws Exception {
		RoadMainActivity map = Screens.map();
		MapView mapView = (MapView) map.findViewById(R.id.map);
		Screens.mapAtTheFix(mapView, 5);
		for (Marker marker : Maps.markers(mapView)) {
			// The incident is chosen by its exact marker longitude, and only that marker is
			// tapped.
			if (marker.getPosition().longitude == 120.0732) {
				Maps.tap(mapView, marker);
			}
		}
		// The map's tap starts RoadDetail; the intent carrying the incident is reused for both
		// detail screens.
		Intent incident = shadowOf(map).getNextStartedActivity();
		RoadDetail detail = Robolectric.buildActivity(RoadDetail.class, incident).setup().get();
		assertEquals("G2501杭州绕城高速", text(detail, R.id.highspeedName));
		assertEquals("施工中", text(detail, R.id.txtState));
		// The type is shown as an entry of the roadEvent string array, here the one at index 1.
		assertEquals(detail.getResources().getStringArray(R.array.roadEvent)[1], text(detail, R.id.txtType));
		assertEquals("路面养护施工，封闭应急车道", text(detail, R.id.txtDesc));
		detail.findViewById(R.id.roadIncidentLinear).performClick();
		// untilToast waits for the server's answer to the follow request.
		ServerCalls.untilToast("已关注");

		// Opened again, the detail asks the server and shows the incident as followed; a tap unfollows it.
		RoadDetail again = Robolectric.buildActivity(RoadDetail.class, incident).setup().get();
		// The second screen's label changes only after the follow state comes back from the
		// server, so the test polls for it.
		ServerCalls.until(() -> "已关注".equals(text(again, R.id.roadCareText)));
		again.findViewById(R.id.roadIncidentLinear).performClick();
		ServerCalls.untilToast("已取消关注");
		assertEquals("关注", text(again, R.id.roadCareText));
	}

	@Test
	public void followAsksForALoginAndAGoneIncidentSaysTheRoadIsOpenAgain() throws Exception {
		// is_Login is a static flag, so this test sets it itself instead of relying on the order
		// in which tests run.
		BaseApplication.is_Login = false;
		ObjIncident incident = new ObjIncident();
		incident.setEventId(101);
		incident.setType(0);
		RoadDetail detail = Robolectric.buildActivity(RoadDetail.class, new Intent().putExtra("incident", incident)).setup().get();
		detail.findViewById(R.id.roadIncidentLinear).performClick();
		// While logged out, the tap opens the login screen instead of calling the server.
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		incident.setEventId(999);
		RoadDetail gone = Robolectric.buildActivity(RoadDetail.class, new Intent().putExtra("incident", incident)).setup().get();
		ServerCalls.untilToast("此路段已恢复通行");
		// reset clears the toast raised on opening, so the next assertion proves that the tap
		// itself shows the message again.
		ShadowToast.reset();
		gone.findViewById(R.id.roadIncidentLinear).performClick();
		assertEquals("此路段已恢复通行", ShadowToast.getTextOfLatestToast());
		// No login screen is started here, even though is_Login is still false.
		assertNull(shadowOf(gone).getNextStartedActivity());
	}
}
