package com.garvimex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.roadmain.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowImgActivityTest {

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void showsImageFileAndClosesOnTap() throws Exception {
		File png = File.createTempFile("head", ".png");
		png.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

		ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class,
				new Intent().putExtra("imagePath", png.getPath())).setup().get();
		View image = activity.findViewById(R.id.myImageView);
		ServerCalls.until(() -> activity.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
		BitmapDrawable drawable = (BitmapDrawable) activity.imageview.getDrawable();
		assertEquals(40, drawable.getBitmap().getWidth());

		// A drag moves the image and keeps the screen open.
		touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		touch(image, MotionEvent.ACTION_MOVE, 200, 150);
		touch(image, MotionEvent.ACTION_UP, 200, 150);
		float[] values = new float[9];
		activity.imageview.getImageMatrix().getValues(values);
		assertEquals(100f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(50f, values[Matrix.MTRANS_Y], 0.01f);
		assertFalse(activity.isFinishing());

		touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		touch(image, MotionEvent.ACTION_UP, 105, 103);
		assertTrue(activity.isFinishing());
	}
}
