/*
 * onLoadStarted, empty by default, is called before loading on the thread that called display.
 * onLoadCompleted gets the bitmap on the main thread, and only when loading succeeds.
 */
package com.garvimex.mobile.lib.bitmap.callback;

import android.graphics.Bitmap;
import android.view.View;

import com.garvimex.mobile.lib.bitmap.BitmapDisplayConfig;

/**
 * 图片加载回调，在主线程调用
 */
public abstract class BitmapLoadCallBack<T extends View> {

	public void onLoadStarted(T container, String uri, BitmapDisplayConfig config) {
	}

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from);
}
