/*
 * Start-up screen that shows a full-screen splash image and records the screen size into
 * BaseApplication. It then checks for updates and picks the next screen from the stored username
 * and token. If both are present, HTTP auth is initialised. After DELAY_MILLISECOND the user info
 * is fetched and RoadMainActivity opens. Otherwise LoginActivity opens after the same delay. All
 * delayed steps go through one Handler, which onDestroy clears, so leaving early cancels the
 * pending navigation.
 */
package com.garvimex.mobile.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.garvimex.mobile.activity.assistant.RoadMainActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.data.GetData;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.EnvironmentShare;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.SharePreferenceUtils;

/**
 *App 启动展示的页面
 */
public class SplashActivity extends ParentActivity
{

	/**
	 * Delay in milliseconds before the next screen opens: 2000 ms.
	 */
	private static final int DELAY_MILLISECOND = 2000;
	/** Holds the delayed steps, which are dropped when the screen is left before they run. */
	private final Handler handler = new Handler();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View layout = new View(this);
		// FILL_PARENT in both directions makes the view cover the whole window; it is deprecated,
		// hence the suppression on onCreate.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(layoutParams);
		String channel = EnvironmentShare.getChannel(this_context);
		if("gg-360".equals(channel)) {
			layout.setBackgroundResource(R.drawable.splash);
		} else if("gg-hw".equals(channel)) {
			layout.setBackgroundResource(R.drawable.splash);
		} else {
			layout.setBackgroundResource(R.drawable.splash);
		}
		layout.setBackgroundResource(R.drawable.splash);
		setContentView(layout);
		initData();
	}

	@Override
	protected void onDestroy()
	{
		// Passing null removes every pending runnable, so backing out during the delay does not
		// start another screen after this one is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initData()
	{
		// 应用的屏幕宽度
		Display display = getWindowManager().getDefaultDisplay();
		Log.i("garvimex",
				display.getHeight() + " " + display.getWidth());
		// 测量屏幕的尺寸
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored width is 20 px less than the real width, e.g. 1080 becomes 1060.
		BaseApplication.ScreenWidth = dm.widthPixels - 20;
		BaseApplication.ScreenHeight = dm.heightPixels;
		
		ParentFunction.myfunction.checkUpdate(this, "YOUR_APP_ID");

		// 登录认证，如果已经登录，直接进入下一个界面，否则进入登录界面。
		final String username = SharePreferenceUtils.getInstance(this).readConfig("username","");
		// The "" default makes a missing key read as empty, which the check below treats as not
		// logged in.
		String token = SharePreferenceUtils.getInstance(this).readConfig("token", "");
		
		// Both values must be non-empty; a saved username with an empty token still goes to the
		// login screen.
		if (username.length() > 0 && token.length() > 0)
		{
			// Auth is set up before the delayed info request that depends on it.
			HttpsUtils.iniHttp(this, null, token, username);// 初始化Http认证
			// 获取我的信息，并判断是否真的登录了
			handler.postDelayed(new Runnable()
			{

				@Override
				public void run()
				{
					// Runnables posted for the same time run in posting order, so this request is
					// issued before the main screen opens.
					GetData.getInstance().getMyInfo(
							SplashActivity.this, null,username);
				}
			}, DELAY_MILLISECOND);

			// 进入主界面
			handler.postDelayed(new Runnable()
			{

				public void run()
				{
					/* 建立Intent */
					Intent mainIntent = new Intent(SplashActivity.this,
							RoadMainActivity.class);
					/* 开启Activity */
					SplashActivity.this.startActivity(mainIntent);
					// Finishing removes the splash from the back stack, so Back does not return to
					// it.
					SplashActivity.this.finish();
				}

			}, DELAY_MILLISECOND);
		}
		else
		{
			/* 表示登录信息不全，直接进入登录界面 */
			handler.postDelayed(new Runnable()
			{

				public void run()
				{
					/* 建立Intent */
					Intent loginIntent = new Intent(SplashActivity.this,
							LoginActivity.class);
					/* 开启Activity */
					SplashActivity.this.startActivity(loginIntent);
					SplashActivity.this.finish();
				}

			}, DELAY_MILLISECOND);
		}
	}
}
