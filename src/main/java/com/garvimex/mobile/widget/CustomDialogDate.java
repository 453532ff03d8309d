/*
 * Builds a date-picking dialog at 80 percent of screen width that allows no date later than now.
 * When a birthday string is given it opens on that date and installs a listener that keeps the
 * chosen year within a range ending at the current year. Its buttons and picker sit in static
 * fields that each new instance overwrites.
 */
package com.garvimex.mobile.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.road.R;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("NewApi")
public class CustomDialogDate extends Dialog {

	/** 确定 **/
	public static Button btn_ok;
	/** 取消 **/
	public static Button btn_cancle;
	public static DatePicker datepicker;
	Context context;
	Calendar calendar = Calendar.getInstance();

	public CustomDialogDate(final Context context, String title, String birthday) {
		super(context, R.style.edit_AlertDialog_style);

		this.context = context;
		setContentView(R.layout.dialog_datetime);
		Window window = getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (BaseApplication.ScreenWidth * 0.8);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		final TextView txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText(title);

		datepicker = (DatePicker) findViewById(R.id.datePicker1);
		datepicker
				.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		datepicker.setMaxDate(System.currentTimeMillis());

		// With a null or empty birthday the picker keeps its default date and gets no clamping
		// listener.
		if (birthday != null && !"".equals(birthday)) {

			// The birthday must read year-month-day; for 1990-05-20 this calls init(1990, 4, 20),
			// the month moved to zero-based, and malformed input throws out of the constructor.
			datepicker.init(Integer.parseInt(birthday.split("-")[0]),
					Integer.parseInt(birthday.split("-")[1]) - 1,
					Integer.parseInt(birthday.split("-")[2]),
					new DatePicker.OnDateChangedListener() {
						@Override
						public void onDateChanged(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							if (isDateAfter(view)) {
								view.init(calendar.get(Calendar.YEAR),
										new Date().getMonth() + 1, calendar
												.get(Calendar.DAY_OF_MONTH),
										this);
							}

							// Only the year is compared. Any year before 1949 is reset to
							// 1 October 1949 (months count from 0).
							if (isDateBefore(view)) {
								view.init(1949, Calendar.OCTOBER, 1, this);
							}

						}

						private boolean isDateBefore(DatePicker tempView) {
							return tempView.getYear() < 1949 ? true : false;
						}

						// calendar was read when the dialog was built, so the current year here is
						// the year at construction.
						private boolean isDateAfter(DatePicker tempView) {
							return tempView.getYear() > calendar
									.get(Calendar.YEAR) ? true : false;
						}
					});
		}

		btn_ok = (Button) findViewById(R.id.custom_dialog_cancel);
		btn_ok.setText("\u786e\u8ba4");
		btn_cancle = (Button) findViewById(R.id.custom_dialog_ensure);

	}

}
