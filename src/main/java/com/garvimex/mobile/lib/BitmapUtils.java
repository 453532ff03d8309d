/*
 * Shows a remote picture in a view. display reports the start on the calling thread, loads the
 * image on a new thread through ImageLoader, and posts the result back to the main thread for
 * onLoadCompleted.
 */
package com.garvimex.mobile.lib;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garvimex.mobile.imageloader.core.ImageLoader;
import com.garvimex.mobile.lib.bitmap.BitmapDisplayConfig;
import com.garvimex.mobile.lib.bitmap.callback.BitmapLoadCallBack;
import com.garvimex.mobile.lib.bitmap.callback.BitmapLoadFrom;

/**
 * 网络图片显示：在子线程中加载，加载成功后在主线程回调 onLoadCompleted
 */
public class BitmapUtils {
	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever thread created
	 * this object.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public <T extends View> void display(final T container, final String uri,
			final BitmapDisplayConfig config, final BitmapLoadCallBack<T> callBack) {
		callBack.onLoadStarted(container, uri, config);
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = ImageLoader.getInstance().loadImageSync(uri);
				// 加载失败时保留原来的图片
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
						}
					});
				}
			}
		}.start();
	}
}
