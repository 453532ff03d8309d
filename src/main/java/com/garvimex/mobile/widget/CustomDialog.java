/*
 * A two-button prompt laid out by custom_dialog: setters fill the title, the body and the button
 * texts, and callers attach the button actions. No click listener is set here, so neither button
 * does anything, not even close the dialog, unless the caller's listener does.
 */
package com.garvimex.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvimex.mobile.road.R;

/**
 * 提示框：标题、内容和左右两个按钮，两个按钮之间有分隔线
 */
public class CustomDialog extends Dialog {

	private TextView txtTitle;// 标题
	private TextView txtDetial;// 内容
	private Button btnLeft;
	private Button btnRight;
	private View line;// 两个按钮之间的分隔线

	public CustomDialog(Context context) {
		super(context, R.style.edit_AlertDialog_style);
		setContentView(R.layout.custom_dialog);
		// A tap outside the dialog does not close it.
		setCanceledOnTouchOutside(false);
		txtTitle = (TextView) findViewById(R.id.custom_dialog_title);
		txtDetial = (TextView) findViewById(R.id.custom_dialog_detial);
		btnLeft = (Button) findViewById(R.id.custom_dialog_cancel);
		btnRight = (Button) findViewById(R.id.custom_dialog_ensure);
		line = findViewById(R.id.line);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Overrides Dialog's title so the text goes into the layout's title view, not the window
		// title.
		txtTitle.setText(title);
	}

	/**
	 * 是否显示内容
	 */
	public void setContentboolean(boolean show) {
		// GONE also removes the body's space from the layout.
		txtDetial.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setDetial(String detial) {
		txtDetial.setText(detial);
	}

	public void setLeftText(String text) {
		btnLeft.setText(text);
	}

	public void setRightText(String text) {
		btnRight.setText(text);
	}

	public void setLeftOnClick(View.OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}

	public void setRightOnClick(View.OnClickListener listener) {
		btnRight.setOnClickListener(listener);
	}

	public void setlinecolor() {
		// Paints the divider between the buttons with my_color_1.
		line.setBackgroundColor(getContext().getResources().getColor(R.color.my_color_1));
	}
}
