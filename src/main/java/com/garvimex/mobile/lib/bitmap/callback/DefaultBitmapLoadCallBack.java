/*
 * Shows a finished load by setting the bitmap on the target ImageView; the URI, display config and
 * source passed in are not used.
 */
package com.garvimex.mobile.lib.bitmap.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garvimex.mobile.lib.bitmap.BitmapDisplayConfig;

/**
 * 加载完成后把图片显示在 ImageView 上
 */
public class DefaultBitmapLoadCallBack<T extends ImageView> extends BitmapLoadCallBack<T> {

	@Override
	public void onLoadCompleted(T container, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		container.setImageBitmap(bitmap);
	}
}
