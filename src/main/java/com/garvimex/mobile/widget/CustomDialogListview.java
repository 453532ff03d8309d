/*
 * Shows the title and items as single-choice rows, preticks the current value, and sizes the
 * window to 80 percent of the screen width, centred.
 */
package com.garvimex.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.road.R;

import java.util.Arrays;

/**
 * 单选列表对话框。list 是静态的，每次新建对话框都会被替换，调用者在构造后直接设置其点击事件
 */
public class CustomDialogListview extends Dialog {

	public static ListView list;

	public CustomDialogListview(Context context, String title, String[] items, String selected) {
		super(context, R.style.edit_AlertDialog_style);
		setContentView(R.layout.select_custom_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// e.g. a ScreenWidth of 1080 gives 864.
		params.width = (int) (BaseApplication.ScreenWidth * 0.8);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		((TextView) findViewById(R.id.txt_title)).setText(title);
		list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_single_choice, items));
		// The choice mode must be set before setItemChecked, which does nothing while the mode is
		// none; indexOf gives -1 when selected is not among the items.
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// 选中当前的值
		list.setItemChecked(Arrays.asList(items).indexOf(selected), true);
	}
}
