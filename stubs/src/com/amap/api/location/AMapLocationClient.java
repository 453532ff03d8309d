package com.amap.api.location;

import android.content.Context;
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
 * cannot be read is delivered as null.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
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
            listener.onLocationChanged(readFix());
        }
    };

    public AMapLocationClient(Context context) {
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
                settings.getProperty("street"), settings.getProperty("address"));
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
