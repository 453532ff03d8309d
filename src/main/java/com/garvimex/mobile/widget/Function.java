/*
 * Static string helpers: seconds shown as hours and minutes, timestamps reparsed into one pattern,
 * and a null-or-empty test.
 */
package com.garvimex.mobile.widget;

import android.annotation.SuppressLint;
import android.util.Log;

import com.garvimex.mobile.utils.ParentFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class Function extends ParentFunction {

	private static final int ONEHOURSECONDS = 60 * 60;
	private static final int ONEMINUTESECONDS = 60;

	/**
	 * Leftover seconds are dropped. For example, 3725 gives 3725 % 3600 = 125, 125 / 60 = 2
	 * minutes and 1 hour, so "1小时2分钟". A null argument throws on unboxing.
	 */
	public static String convertTime(Long receiveSeconds) {
		Long minutes = 0L;
		if (0 < receiveSeconds % ONEHOURSECONDS) {
			minutes = receiveSeconds % ONEHOURSECONDS / ONEMINUTESECONDS;
		}
		Long hours = receiveSeconds / ONEHOURSECONDS;
		return hours + "小时" + minutes + "分钟";
	}

	public static String updateTimeFormat(String update_time) {
		Date date = null;
		try {
			// The default lenient parsing rolls fields over, so "2020-13-01 00:00:00" comes back
			// as "2021-01-01 00:00:00".
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(update_time);
		} catch (ParseException e) {
			Log.i("TAG", "Funtion---------" + e.getMessage());
			// Text that is no such time is returned as it came.
			return update_time;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/*
	 * 通用函数判断字符串是否为空
	 */
	public static boolean isEmpty(String str) {
		if (null == str || "".equals(str)) {
			return true;
		} else {
			return false;
		}
	}

}
