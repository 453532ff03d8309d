package com.amap.api.location;

/**
 * Stand-in for AMap's location options: the mode (kept; the stand-in device has one way to fix),
 * whether to locate once, and the interval in milliseconds between fixes otherwise.
 */
public class AMapLocationClientOption {

    /** Only the mode the location service asks for. */
    public enum AMapLocationMode {
        Battery_Saving
    }

    AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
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
