package com.amap.api.maps2d;

/**
 * Stand-in for AMap's map UI settings: the screens switch the compass and the zoom controls; the
 * stand-in map draws neither control, so there is nothing to keep.
 */
public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
