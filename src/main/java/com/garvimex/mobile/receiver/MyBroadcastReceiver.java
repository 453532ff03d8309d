/*
 * On each once-a-minute time-tick broadcast, scans the running services for LocationService by
 * class name and starts it when it is not found, so a stopped location service comes back within a
 * minute.
 */
package com.garvimex.mobile.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvimex.mobile.service.LocationService;
import com.garvimex.mobile.utils.Common;

public class MyBroadcastReceiver extends BroadcastReceiver {  
	  /**
	   * Reset to false on every tick before the scan, so a result from an earlier tick never
	   * carries over.
	   */
	  private boolean isServiceRunning = false;  
	  public void onReceive(Context context, Intent intent) {  
		  Common.printLog("MyBroadcastReceiver监听定位服务");
	    if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {  
	      /*检查Service状态*/
	      isServiceRunning = false;
	      ActivityManager manager = (ActivityManager) context  
	          .getSystemService(Context.ACTIVITY_SERVICE);  
	      for (ActivityManager.RunningServiceInfo service : manager  
	          .getRunningServices(Integer.MAX_VALUE)) {  
	        if ("com.garvimex.mobile.service.LocationService"
	            .equals(service.service.getClassName())) {  
	        	isServiceRunning = true;  
	        }  
	      }  
	      if (!isServiceRunning) {  
	        Intent i = new Intent(context, LocationService.class);  
	        context.startService(i);  
	      }  
	    }  
	  }  
	}
