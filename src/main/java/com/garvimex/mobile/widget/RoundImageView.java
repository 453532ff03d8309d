/*
 * Draws the image clipped to the largest circle centred in the view, and then, when a thickness is
 * set, two rings just inside its edge: the outer colour at the rim and the inner colour one
 * thickness further in.
 */
package com.garvimex.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garvimex.mobile.road.R;

/**
 * 圆形图片（头像），可在布局中设置内外两圈边框：border_thickness、border_inside_color、border_outside_color
 */
public class RoundImageView extends ImageView {
	private int borderThickness;
	private int borderInsideColor;
	private int borderOutsideColor;
	private Path clip = new Path();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
		borderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
		borderInsideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
		borderOutsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
		a.recycle();
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The smaller half-side wins, so a 100x80 view gets radius 40.
		float radius = Math.min(cx, cy);
		clip.reset();
		clip.addCircle(cx, cy, radius, Path.Direction.CW);
		// save and restore confine the clip to the image, so the rings are drawn unclipped.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderThickness > 0) {
			paint.setStrokeWidth(borderThickness);
			paint.setColor(borderOutsideColor);
			// A stroke is centred on its circle: with radius 40 and thickness 4 this ring spans 36
			// to 40, and the next, at 34, spans 32 to 36.
			canvas.drawCircle(cx, cy, radius - borderThickness / 2f, paint);
			paint.setColor(borderInsideColor);
			canvas.drawCircle(cx, cy, radius - borderThickness * 1.5f, paint);
		}
	}
}
