/*
 * Checks that highspeedroad GetData.queryIncident sends a bounding box and that the reply reaches
 * HttpData.onSuccess as a list of ObjIncident objects with their ids, coordinates and names filled
 * in.
 */
package com.garvimex.mobile.highspeedroad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.highspeedroad.entiy.ObjIncident;
import com.garvimex.mobile.interf.HttpData;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

	@Test
	public void queryIncidentAnswersOnlyTheIncidentsInTheBox() throws Exception {
		Activity activity = ServerCalls.activity();
		Object[] answer = new Object[1];
		// Around 杭州: top left (lng 119.5, lat 31.0), lower right (lng 121.0, lat 30.0).
		GetData.getInstance().queryIncident(activity, null, 119.5, 31.0, 121.0, 30.0, new HttpData() {
			public void onSuccess(Object data) {
				answer[0] = data;
			}

			public void onFailed(String msg) {
				// The failure message goes into the same slot, so the wait still ends. The cast to
				// a list below then fails the test.
				answer[0] = msg;
			}
		});
		ServerCalls.until(() -> answer[0] != null);
		@SuppressWarnings("unchecked")
		List<ObjIncident> incidents = (List<ObjIncident>) answer[0];
		// A TreeSet sorts the ids, so the comparison with the literal does not depend on the order
		// of the reply.
		Set<Integer> ids = new TreeSet<Integer>();
		for (ObjIncident incident : incidents) {
			ids.add(incident.getEventId());
			// The bounds are strict, so an incident lying exactly on an edge of the box would fail
			// here.
			assertTrue(incident.getLongitude() > 119.5 && incident.getLongitude() < 121.0);
			assertTrue(incident.getLatitude() > 30.0 && incident.getLatitude() < 31.0);
		}
		assertEquals("[101, 102, 103, 104]", ids.toString());
		// The first incident shows that longitude 120.2105 and the road name are parsed exactly.
		assertEquals(120.2105, incidents.get(0).getLongitude(), 1e-9);
		assertEquals("G60沪昆高速", incidents.get(0).getName());
	}
}
