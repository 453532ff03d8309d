package com.amap.api.maps2d;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/** For tests: the markers and lines on the AMap stand-in, and a tap on one where the map view draws it. */
public final class Maps {

	public static List<Marker> markers(MapView view) {
		return new ArrayList<Marker>(view.getMap().markers);
	}

	public static List<Polyline> polylines(MapView view) {
		return new ArrayList<Polyline>(view.getMap().polylines);
	}

	public static boolean traffic(MapView view) {
		return view.getMap().trafficEnabled;
	}

	public static void tap(MapView view, Marker marker) {
		Point point = view.getMap().getProjection().toScreenLocation(marker.getPosition());
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}
}
