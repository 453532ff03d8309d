/*
 * One Runnable on a main-looper Handler does the work: each run first re-posts itself at the
 * option's interval, or clears started for a once-only option, then hands the listener a fix;
 * startLocation and stopLocation only add or remove that post.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for AMap's location client, a device with a fixed position: startLocation delivers a
 * fix read from location.properties beside this file (provider, latitude, longitude, accuracy,
 * city, citycode, street, address, desc), timed now, to the listener on the main thread, then again
 * at the option's interval while started, unless the option asks for one fix only. A fix that
 * cannot be read is delivered as null; without a location permission the fix fails with error
 * code 12, as AMap's does.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            boolean permitted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            listener.onLocationChanged(permitted ? readFix() : new AMapLocation("lbs", "", "", "", 12));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Only stops; unlike AMap's client, this one can be started again after onDestroy.
     */
    public void onDestroy() {
        stopLocation();
    }

    private static AMapLocation readFix() {
        Properties settings = new Properties();
        try (InputStream in = AMapLocationClient.class.getResourceAsStream("location.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        AMapLocation fix = new AMapLocation(settings.getProperty("provider"), settings.getProperty("city"),
                settings.getProperty("street"), settings.getProperty("address"), 0);
        fix.setLatitude(Double.parseDouble(settings.getProperty("latitude")));
        fix.setLongitude(Double.parseDouble(settings.getProperty("longitude")));
        fix.setAccuracy(Float.parseFloat(settings.getProperty("accuracy")));
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("citycode", settings.getProperty("citycode"));
        extras.putString("desc", settings.getProperty("desc"));
        fix.setExtras(extras);
        return fix;
    }
}
