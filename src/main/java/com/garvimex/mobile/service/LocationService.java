/*
 * Runs a started, unbound service that asks the AMap location client for a low-power fix every
 * hour and copies each successful result into the shared BaseApplication.myinfoobj. onCreate
 * builds and configures the client. onStart registers MyBroadcastReceiver for time-tick broadcasts
 * when the client is not yet running, then starts locating. onLocationChanged writes street, city,
 * position, city code and coordinates. onDestroy releases the client and unregisters the receiver,
 * which in turn restarts this service whenever a tick finds it not running.
 */
package com.garvimex.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.receiver.MyBroadcastReceiver;
import com.garvimex.mobile.utils.Common;

public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private MyBroadcastReceiver tickReceiver = null;


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Common.printLog("onBind");
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置定位间隔为1小时
	     locationOption.setInterval(1000 * 60 * 60);

        // 给定位客户端对象设置定位参数
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        Common.printLog("onCreate");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Common.printLog("onStart");
        // On a repeated start the client is already running, so it is stopped here and started
        // again below without registering a second receiver; only a start that finds the client
        // not yet started registers the tick receiver.
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        } else {
            //创建一个IntentFilter，每分钟定时广播
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
            //创建一个MyBroadcastReceiver
            tickReceiver = new MyBroadcastReceiver();
            //注册MyBroadcastReceiver
            registerReceiver(tickReceiver, intentFilter);

        }
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Common.printLog("onStartCommand");
        // Falls back to the Service default, which calls onStart above, so the receiver and
        // locating logic runs for each startService call.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onLocationChanged(AMapLocation amaplocation) {
        // A null fix, or a failed one (error code other than 0), leaves the stored location
        // unchanged.
        if (amaplocation != null && amaplocation.getErrorCode() == 0) {
            Common.printLog(amaplocation.getAddress()+amaplocation.getLatitude()+amaplocation.getLongitude()+amaplocation.getTime()+amaplocation.getCity());
            // Empty defaults apply when the fix carries no extras; a bundle without "citycode"
            // still yields null for cityCode, while desc defaults to empty.
            String cityCode = "";
            String desc = "";
            Bundle locBundle = amaplocation.getExtras();
            if (locBundle != null) {
                cityCode = locBundle.getString("citycode");
                desc = locBundle.getString("desc", "");
            }
            BaseApplication.myinfoobj.setStreet(amaplocation.getStreet());
            BaseApplication.myinfoobj.setCity(amaplocation.getCity());
            // Spaces are stripped from the description before it is stored as the position.
            BaseApplication.myinfoobj.setPosition(desc.replace(" ", ""));
            BaseApplication.myinfoobj.setCityCode(cityCode);
            BaseApplication.myinfoobj.setLocationInfo("lbs",
                    String.valueOf(amaplocation.getAccuracy()), String.valueOf(amaplocation.getTime()),
                    amaplocation.getLatitude(), amaplocation.getLongitude());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            // 销毁位置客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // The tick receiver registered in onStart goes with the service.
        if (null != tickReceiver) {
            unregisterReceiver(tickReceiver);
            tickReceiver = null;
        }
    }
}
