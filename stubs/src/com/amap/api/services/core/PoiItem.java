package com.amap.api.services.core;

/**
 * Stand-in for a place found by AMap's place search: its city's name and its coordinate.
 */
public class PoiItem {
    private final String cityName;
    private final LatLonPoint latLonPoint;

    public PoiItem(String cityName, LatLonPoint latLonPoint) {
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
