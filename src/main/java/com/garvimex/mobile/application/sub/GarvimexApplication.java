/*
 * Runs once per process, before any screen. It fills BaseApplication's static objects and the
 * route holder, installs the Function implementation into ParentFunction, and starts
 * LocationService, so screens can use these objects without null checks.
 */
package com.garvimex.mobile.application.sub;

import android.content.Intent;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.entiy.CarInfo;
import com.garvimex.mobile.entiy.MyInfoObj;
import com.garvimex.mobile.highspeedroad.entiy.MyObj;
import com.garvimex.mobile.lib.http.RequestParams;
import com.garvimex.mobile.service.LocationService;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.sub.Function;
import com.rabit.util.http.AsyncHttpClient;

/**
 * The app's Application: creates the shared objects before any screen starts.
 */
public class GarvimexApplication extends BaseApplication {
	/** Start and end of the planned route (X = longitude, Y = latitude). */
	public static MyObj highspeedobj;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		myinfoobj = new MyInfoObj();
		carInfo = new CarInfo();
		highspeedobj = new MyObj();
		params = new RequestParams();
		asyncHttpClient = new AsyncHttpClient();
		ParentFunction.myfunction = new Function();
		// The service is started only after the shared objects are created, so anything it reads
		// from them already exists.
		startService(new Intent(this, LocationService.class));
	}
}
