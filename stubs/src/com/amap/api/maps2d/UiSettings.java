package com.amap.api.maps2d;

/**
 * Stand-in for AMap's map UI settings: keeps the compass and zoom-control switches the screens
 * set. The stand-in map draws neither control.
 */
public class UiSettings {
    private boolean compassEnabled;
    private boolean zoomControlsEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
