/*
 * Builds a centered dialog from a three-button layout, with a width from the caller and a height
 * that wraps its content, which touching outside cannot cancel. The texts come from strs at the
 * index constants: tip, then left, center and right button. The views are public fields so callers
 * can attach listeners; isPreview is only stored.
 */
package com.garvimex.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvimex.mobile.road.R;
import com.umeng.analytics.MobclickAgent;

public class CustomPhotoDialog extends Dialog {

	/**
	 * Positions in the strs array given to the constructor.
	 */
	public static final int TIP_TEXT = 0;
	public static final int LEFT_BUTTON_TEXT = 1;
	public static final int CENTER_BUTTON_TEXT = 2;
	public static final int RIGHT_BUTTON_TEXT = 3;
	public Button leftButton, centerButton, rightButton;
	public TextView tipText;
	public boolean isPreview;

	public CustomPhotoDialog(Context context, String[] strs, int width,
			int height, boolean isPreview) {
		super(context, R.style.edit_AlertDialog_style);
		setContentView(R.layout.cust_dialog_threebutton);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = width;
		lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		this.setCanceledOnTouchOutside(false);

		this.isPreview = isPreview;
		leftButton = (Button) findViewById(R.id.button1);
		centerButton = (Button) findViewById(R.id.button2);
		rightButton = (Button) findViewById(R.id.button3);
		tipText = (TextView) findViewById(R.id.text_1);
		// If strs is null or has fewer than four entries, the error is reported and the remaining
		// views keep their layout text. For example, two entries set the tip and left button, then
		// index 2 throws.
		try {
			tipText.setText(strs[TIP_TEXT]);
			leftButton.setText(strs[LEFT_BUTTON_TEXT]);
			centerButton.setText(strs[CENTER_BUTTON_TEXT]);
			rightButton.setText(strs[RIGHT_BUTTON_TEXT]);
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);
		}

	}

}
