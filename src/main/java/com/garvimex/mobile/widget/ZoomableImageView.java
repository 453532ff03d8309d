/*
 * An ImageView that draws through its image matrix unchanged, leaving movement and scaling to
 * whoever sets that matrix.
 */
package com.garvimex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view drawn through its image matrix, which the screen moves and scales on touch.
 */
public class ZoomableImageView extends ImageView {

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}
}
