/*
 * A ListView measured to the full height of its rows, so that inside a scrolling parent it shows
 * every row instead of one.
 */
package com.garvimex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that takes the height of all its rows, so it can sit inside a ScrollView.
 */
public class MyListViewFill extends ListView {

	public MyListViewFill(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so the size has to fit in the other 30;
		// AT_MOST with that bound lets the list measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
