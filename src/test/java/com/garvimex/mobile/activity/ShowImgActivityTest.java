/*
 * Tests ShowImgActivity, which loads an image from the imagePath extra and lets the user pan,
 * pinch-zoom or tap to close. Two touch helpers build single-pointer and two-pointer MotionEvents
 * and dispatch them straight to the image view. The tests then read the view's image matrix to
 * check translation and scale. The progress overlay turning GONE marks the end of loading, so the
 * first test waits for it before reading the drawable, and the pinch test waits for it at the end.
 */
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
		// Down time and event time are both now, so every event looks like the start of its own
		// gesture timing.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// recycle hands the event back to MotionEvent's pool once it has been dispatched.
		event.recycle();
	}

	@Test
	public void showsImageFileAndClosesOnTap() throws Exception {
		File png = File.createTempFile("head", ".png");
		png.deleteOnExit();
		// Writes a real 40×30 PNG with the JVM's ImageIO so the screen has a file to decode; the
		// width of 40 is checked after loading.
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
		// The drag from (100,100) to (200,150) moves by (100,50), which the matrix holds as its
		// translation.
		assertEquals(100f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(50f, values[Matrix.MTRANS_Y], 0.01f);
		assertFalse(activity.isFinishing());

		touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		// A press and release only 5 by 3 pixels apart counts as a tap rather than a drag, and it
		// closes the screen.
		touch(image, MotionEvent.ACTION_UP, 105, 103);
		assertTrue(activity.isFinishing());
	}

	/** Two fingers at once: pointer 0 at (x0, y), pointer 1 at (x1, y). */
	private static void touch(View view, int action, float x0, float x1, float y) {
		MotionEvent.PointerProperties[] pointers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Pointer 0 keeps the default id 0; setting id 1 on the second pointer keeps the two ids
		// distinct.
		pointers[1].id = 1;
		coords[0].x = x0;
		coords[1].x = x1;
		coords[0].y = coords[1].y = y;
		long now = SystemClock.uptimeMillis();
		// The arguments after the coords are meta state, button state, x and y precision of 1,
		// then device id, edge flags, source and flags, all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void aPinchScalesTheImageAboutTheFingersMidpoint() throws Exception {
		// An empty imagePath is enough here, because only the matrix is checked.
		ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class,
				new Intent().putExtra("imagePath", "")).setup().get();
		View image = activity.findViewById(R.id.myImageView);
		touch(image, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger goes down at index 1, which is encoded in the pointer-index bits of
		// the action.
		touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 100);
		touch(image, MotionEvent.ACTION_MOVE, 50, 350, 100);
		float[] values = new float[9];
		activity.imageview.getImageMatrix().getValues(values);
		assertEquals(1.5f, values[Matrix.MSCALE_X], 0.001f);
		// Fingers 200 apart spread to 300 apart, a scale of 300/200 = 1.5. The midpoint x stays at
		// 200, so the translation is 200 − 1.5 × 200 = −100, which keeps that point fixed.
		assertEquals(200 - 1.5f * 200, values[Matrix.MTRANS_X], 0.01f);
		ServerCalls.until(() -> activity.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
	}
}
