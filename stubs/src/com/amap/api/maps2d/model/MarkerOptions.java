package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's marker options, built by the screens before AMap.addMarker: the position,
 * the icon, and the period, a number the screens give each incident marker (list index + 1) to
 * find its incident again when it is tapped. Periods count from 1.
 */
public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    int period = 1;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}
