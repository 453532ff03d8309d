package com.amap.api.maps2d.model;

import android.view.View;

import java.util.List;

/**
 * Stand-in for a marker on AMap's map, made by AMap.addMarker from MarkerOptions: its position,
 * icon and period; destroy() takes it off the map.
 */
public class Marker {
    private final List<Marker> markers;
    private final View mapView;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int period;

    /** markers: the map's marker list it is in; mapView: the view to redraw when it goes. */
    public Marker(List<Marker> markers, View mapView, MarkerOptions options) {
        this.markers = markers;
        this.mapView = mapView;
        this.position = options.position;
        this.icon = options.icon;
        this.period = options.period;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getPeriod() {
        return period;
    }

    public void destroy() {
        markers.remove(this);
        mapView.invalidate();
    }
}
