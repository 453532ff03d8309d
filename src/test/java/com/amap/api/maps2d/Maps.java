/*
 * Test helpers kept in the map library's package, reading a map view's markers, lines and traffic
 * flag straight from the map's fields, and sending touch sequences to the view.
 */
package com.amap.api.maps2d;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/** For tests: the markers and lines on the AMap stand-in, a tap on one where the map view draws it, and a drag. */
public final class Maps {

	public static List<Marker> markers(MapView view) {
		// Both lists are copies, so later changes on the map do not alter what the test holds.
		return new ArrayList<Marker>(view.getMap().markers);
	}

	public static List<Polyline> polylines(MapView view) {
		return new ArrayList<Polyline>(view.getMap().polylines);
	}

	public static boolean traffic(MapView view) {
		return view.getMap().trafficEnabled;
	}

	public static void drag(MapView view, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		// Down at (100, 100), then move and up at the offset: drag(view, 50, -20) ends at (150,
		// 80); all three events share one time stamp.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	public static void tap(MapView view, Marker marker) {
		// The projection turns the marker's position into the screen point where it is drawn, so
		// the tap lands on the marker.
		Point point = view.getMap().getProjection().toScreenLocation(marker.getPosition());
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}
}
