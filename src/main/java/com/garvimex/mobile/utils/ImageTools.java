/*
 * Shrinks bitmaps for display and upload: compressImage re-encodes as JPEG at falling quality
 * until the bytes fit, readBitmapAutoSize decodes a file at a power-of-two reduction, and
 * savaPhotoToLocal writes a full-quality JPEG into the cache directory. The bitmap returned by
 * compressImage is decoded from the final JPEG bytes; the one passed in is left as it was.
 */
package com.garvimex.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvimex.mobile.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before they are shown and uploaded.
 */
public class ImageTools {
	/** Largest JPEG kept by compressImage, in bytes. */
	private static final int MAX_BYTES = 100 * 1024;

	/** Lowers the JPEG quality in steps of 10 until the image takes at most 100 KB. */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Quality goes 100, 90 and on down to 10, and stops there even if the image is still too
		// large; e.g. 300 KB at 100, 150 KB at 90 and 90 KB at 80 keeps 80.
		while (baos.size() > MAX_BYTES && quality > 10) {
			// reset empties the stream so each size check measures only the latest try.
			baos.reset();
			quality -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		byte[] data = baos.toByteArray();
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Reads the image file subsampled by a power of two so it fits about width x height. */
	public static Bitmap readBitmapAutoSize(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The factor doubles while halving again would still leave a side at or above its target;
		// e.g. 4000x3000 for 800x600 gives 2, then 4, and at 8 both (500, 375) fall below, so 4
		// decodes about 1000x750.
		while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Saves the bitmap as a JPEG in the app's cache directory and returns its path. */
	public static String savaPhotoToLocal(Bitmap bitmap) {
		File file = new File(BaseApplication.mContext.getCacheDir(), System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			MobclickAgent.reportError(BaseApplication.mContext, e);
		}
		return file.getAbsolutePath();
	}
}
