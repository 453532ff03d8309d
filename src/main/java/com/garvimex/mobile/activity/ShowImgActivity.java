/*
 * A full-screen image viewer. It loads a bitmap from the path in the "imagePath" intent extra on a
 * worker thread and shows it in a ZoomableImageView. Its touch handler drives one shared Matrix:
 * one finger drags the image, two fingers pinch-zoom it, and a tap with almost no movement closes
 * the screen. Each gesture starts by snapshotting the matrix into savedMatrix, and every move
 * rebuilds the matrix from that snapshot, so offsets and scales never compound across move events.
 */
package com.garvimex.mobile.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.imageloader.core.ImageLoader;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.widget.ZoomableImageView;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 描述：照片显示界面
 */
public class ShowImgActivity extends ParentActivity implements View.OnTouchListener {
	// these matrices will be used to scale points of the image
	Matrix matrix = new Matrix();
	/**
	 * Snapshot taken at ACTION_DOWN, or when a second finger lands far enough away; each
	 * ACTION_MOVE restarts from it and applies the total change since that moment.
	 */
	Matrix savedMatrix = new Matrix();
	/**
	 * The touch-down position, compared with the lift position to tell a tap from a drag.
	 */
	double startX;
	double startY;
	double endX;
	double endY;
	// we can be in one of these 3 states
	static final int NONE = 0;
	/**
	 * mode chooses what ACTION_MOVE does: DRAG translates, ZOOM scales, and NONE leaves the matrix
	 * untouched.
	 */
	static final int DRAG = 1;
	static final int ZOOM = 2;

	// 最大缩放
	static final float MAX_SCALE = 4f;

	int mode = NONE;

	// remember some things for zooming
	PointF prev = new PointF();
	PointF mid = new PointF();
	/**
	 * Finger spacing when the second pointer went down; a pinch scale is the current spacing
	 * divided by this value.
	 */
	float dist = 1f;
	DisplayMetrics displayMetrics;//用于图片的缩放和移动
	// 最小缩放比例
	float minScaleR;
	// 初始宽度
	int screenWidth;

	ZoomableImageView imageview;

	Bitmap bitmap;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After recycle the bitmap can no longer be drawn, so this runs only as the activity goes
		// away.
		if (bitmap != null)
			bitmap.recycle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The layout is set before super.onCreate, so it is already in place while
		// ParentActivity's onCreate runs.
		setContentView(R.layout.showimage);
		super.onCreate(savedInstanceState);
		imageview = (ZoomableImageView) findViewById(R.id.myImageView);// 获得组件
		imageview.setOnTouchListener(this);
		// get the height and width of screen 获得屏幕宽度
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// screenWidth is read later by center().
		screenWidth = displayMetrics.widthPixels;

		progress_layout.setVisibility(View.VISIBLE);

		// loadImageSync blocks until the image is loaded, so it runs off the UI thread; the view
		// update is posted back with runOnUiThread because views may only be changed on the UI
		// thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				bitmap = ImageLoader.getInstance().loadImageSync(
						getIntent().getStringExtra("imagePath"));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// bitmap stays null when loading yields nothing; the progress layout is
						// hidden in both cases.
						if (bitmap != null) {
							imageview.setImageBitmap(bitmap);// 更换组件的图片值
						}
						progress_layout.setVisibility(View.GONE);
					}
				});

			}
		}).start();

	}

	/**
	 * 监听方法
	 * 
	 * @param v
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
		// whichever finger caused them.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			prev.set(event.getX(), event.getY());
			mode = DRAG;
			startX = event.getX();
			startY = event.getY();
			break;

		// 手指几乎没有移动就抬起时，关闭界面
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			endX = event.getX();
			endY = event.getY();
			// A tap means movement under 20 px on both axes. Down at (100,100) and up at (110,95)
			// gives 10 and 5, so the screen closes. A cancel is judged the same way, using the
			// cancel event's coordinates.
			if (Math.abs(startX - endX) < 20 && Math.abs(startY - endY) < 20) {
				finish();
			}
			mode = NONE;
			break;
		// Lifting one of two fingers ends zooming; the finger still down does not resume dragging
		// until a new ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			dist = spacing(event);
			// 如果连续两点距离大于10，则判定为多点模式
			if (spacing(event) > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// A drag from prev (100,200) to (130,180) posts a translation of (30,-20) on top
				// of the snapshot.
				matrix.set(savedMatrix);
				BigDecimal bdDx = BigDecimal.valueOf(event.getX()).subtract(
						BigDecimal.valueOf(prev.x));
				BigDecimal bdDy = BigDecimal.valueOf(event.getY()).subtract(
						BigDecimal.valueOf(prev.y));
				matrix.postTranslate(bdDx.floatValue(), bdDy.floatValue()); // 创建平移类型矩阵
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// With dist 100 and newDist 150, the scale is 1.5 about the midpoint.
					// DECIMAL32 rounds to 7 significant digits, so repeating quotients such as
					// 100/3 do not throw.
					float scale = BigDecimal.valueOf(newDist).divide(
							BigDecimal.valueOf(dist), MathContext.DECIMAL32).floatValue();
					matrix.postScale(scale, scale, mid.x, mid.y);
					
				}
			}
			break;
		}
		// The matrix is applied after every event. Returning true consumes the event, so the rest
		// of the gesture keeps arriving here.
		imageview.setImageMatrix(matrix);
		return true;
	}

	/**
	 * 限制最大最小缩放比例，自动居中
	 */
	private void checkView() {
		// p[0] is the matrix's x scale. Below minScaleR, the matrix becomes a pure scale with no
		// translation; above MAX_SCALE, it reverts to the snapshot; either way the result is then
		// re-centred.
		float p[] = new float[9];
		matrix.getValues(p);

		if (mode == ZOOM) {
			if (p[0] < minScaleR) {
				matrix.setScale(minScaleR, minScaleR);
			}
			if (p[0] > MAX_SCALE) {
				matrix.set(savedMatrix);
			}
		}
		center();
	}

	/**
	 * 宽充满
	 */
	private void scaleWidth() {
		// The ratio of screen width to bitmap width, capped at 11 and applied only when it shrinks
		// the image. For a 1080 px screen and a 2160 px bitmap, this posts a scale of 0.5.
		minScaleR = BigDecimal.valueOf(displayMetrics.widthPixels).divide(
				BigDecimal.valueOf(bitmap.getWidth())).floatValue();

		minScaleR = Math.min(minScaleR, 11);
		if (minScaleR < 1f) {
			matrix.postScale(minScaleR, minScaleR);
		}
	}

	/**
	 * 最小缩放
	 */
	private void minZoom() {
		// The smaller of the width and height ratios, so the whole image fits. With 1080/2160 =
		// 0.5 and 1920/1920 = 1, the scale is 0.5.
		minScaleR = BigDecimal.valueOf(displayMetrics.widthPixels).divide(
				BigDecimal.valueOf(bitmap.getWidth())).floatValue();
		minScaleR = Math
				.min(minScaleR, BigDecimal.valueOf(displayMetrics.heightPixels)
						.divide(BigDecimal.valueOf(bitmap.getHeight()))
						.floatValue());
		if (minScaleR < 1f)
			matrix.postScale(minScaleR, minScaleR);
	}

	/**
	 * 居中
	 */
	private void center() {
		center(true, true);
	}

	/**
	 * 
	 * 
	 * @param horizontal
	 *            水平
	 * @param vertical
	 *            竖直
	 */
	protected void center(boolean horizontal, boolean vertical) {

		// Mapping is done on a copy, so only the final postTranslate changes the live matrix.
		Matrix matr = new Matrix();
		matr.set(matrix);

		RectF rect = new RectF(0, 0, screenWidth - 30, bitmap.getWidth()
				* screenWidth / bitmap.getHeight());
		matr.mapRect(rect);

		float height = rect.height();
		float width = rect.width();
		float deltaX = 0, deltaY = 0;

		if (vertical) {
			// 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下方留空则往下移
			int screenHeight = displayMetrics.heightPixels;
			if (BigDecimal.valueOf(height).compareTo(
					BigDecimal.valueOf(screenHeight)) < 0) {
				deltaY = BigDecimal.valueOf(screenHeight - height).divide(
						BigDecimal.valueOf(2f - rect.top)).floatValue();
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < screenHeight) {
				deltaY = imageview.getHeight() - rect.bottom;
			}
		}

		if (horizontal) {
			int screenWidth = displayMetrics.widthPixels;
			if (width < screenWidth) {
				deltaX = BigDecimal.valueOf(screenWidth - width).divide(
						BigDecimal.valueOf(2f - rect.left)).floatValue();
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < screenWidth) {
				deltaX = BigDecimal.valueOf(screenWidth).subtract(
						BigDecimal.valueOf(rect.right)).floatValue();
			}
		}
		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * 两点的距离
	 * 
	 * @param event
	 * @return
	 */
	private float spacing(MotionEvent event) {
		// Straight-line distance between pointers 0 and 1, so the event must carry at least two
		// pointers. Points (0,0) and (30,40) give 50.
		float x = BigDecimal.valueOf(event.getX(0)).subtract(
				BigDecimal.valueOf(event.getX(1))).floatValue();
		float y = BigDecimal.valueOf(event.getY(0)).subtract(
				BigDecimal.valueOf(event.getY(1))).floatValue();
		float s = BigDecimal.valueOf(x * x).add(BigDecimal.valueOf(y * y))
				.floatValue();
		return FloatMath.sqrt(s);
	}

	/**
	 * 两点的中点
	 * 
	 * @param point
	 * @param event
	 */
	private void midPoint(PointF point, MotionEvent event) {
		// The average of pointers 0 and 1: (100,200) and (300,400) give (200,300).
		float x = BigDecimal.valueOf(event.getX(0)).add(
				BigDecimal.valueOf(event.getX(1))).floatValue();
		float y = BigDecimal.valueOf(event.getY(0)).add(
				BigDecimal.valueOf(event.getY(1))).floatValue();
		float midX = BigDecimal.valueOf(x).divide(BigDecimal.valueOf(2))
				.floatValue();
		float midY = BigDecimal.valueOf(y).divide(BigDecimal.valueOf(2))
				.floatValue();
		point.set(midX, midY);
	}

	/**
	 * The public method with a single View parameter matches the signature Android needs for an
	 * android:onClick handler.
	 */
	public void Close(View v) {
		finish();
	}
}
