/*
 * Builds a centered two-button dialog from a string array of title, two button labels and optional
 * body text. Its views are kept in static fields, so callers reach them through the class, and
 * each new instance replaces the previous one's views.
 */
package com.garvimex.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvimex.mobile.road.R;
import com.umeng.analytics.MobclickAgent;

public class CustMenudialog extends Dialog {

	public static TextView txt_content;// 中间的内容
	public static TextView text_1;// 标题
	public static Button button1;
	public static Button button2;

	public CustMenudialog(Context context, String[] text,int width,int high) {
		super(context, R.style.edit_AlertDialog_style);
		setContentView(R.layout.cust_dialog_twobutton);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(false);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		text_1 = (TextView) findViewById(R.id.text_1);
		txt_content = (TextView) findViewById(R.id.txt_content);
		// The array needs at least three entries; a shorter or null array throws, the error is
		// reported to analytics, and labels set before the failure stay. The body shows only at
		// exactly four entries, so five entries leave it hidden.
		try {
			text_1.setText(text[0]);
			button1.setText(text[1]);
			button2.setText(text[2]);
			if (text.length == 4) {
				txt_content.setText(text[3]);
				txt_content.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			MobclickAgent.reportError(context, e);
		}

	}
}
