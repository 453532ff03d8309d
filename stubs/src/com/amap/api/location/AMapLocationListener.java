/*
 * Called on the main thread by AMapLocationClient.
 */
package com.amap.api.location;

/**
 * Stand-in for AMap's location listener: hears each fix the AMapLocationClient delivers (null when
 * there is none).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
