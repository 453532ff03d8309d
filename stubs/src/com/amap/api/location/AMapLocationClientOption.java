/*
 * Setters fill the two fields AMapLocationClient reads on each run of its loop.
 */
package com.amap.api.location;

/**
 * Stand-in for AMap's location options: whether to locate once, and the interval in milliseconds
 * between fixes otherwise. The mode is taken but not kept: the stand-in device has one way to fix.
 */
public class AMapLocationClientOption {

    /** Only the mode the location service asks for. */
    public enum AMapLocationMode {
        Battery_Saving
    }

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
