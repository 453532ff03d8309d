package com.garvimex.mobile.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvimex.mobile.lib.ViewUtils;
import com.garvimex.mobile.roadmain.R;

/**
 * Base of every screen. Subclasses set their layout before calling onCreate; the layout
 * includes layout head (left_btn, txt_title, right_btn) and layout progressbar (progress_layout).
 * Any of these views may be missing, and then its field stays null.
 */
public class ParentActivity extends Activity {
	/** The screen created or resumed last. */
	public static Activity this_context;
	protected TextView head_title;
	protected ImageView btn_back;
	protected ImageView btn_right;
	protected LinearLayout progress_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this_context = this;
		head_title = (TextView) findViewById(R.id.txt_title);
		btn_back = (ImageView) findViewById(R.id.left_btn);
		btn_right = (ImageView) findViewById(R.id.right_btn);
		progress_layout = (LinearLayout) findViewById(R.id.progress_layout);
		if (btn_back != null) {
			// Back closes the screen unless the subclass sets its own listener.
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		iniView();
		ViewUtils.inject(this);
	}

	/** Looks up the screen's views; runs inside onCreate. */
	protected void iniView() {
	}

	protected void getData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		this_context = this;
	}

	/**
	 * Sets up the header of a screen that has one: shows or hides the back button, the right
	 * button and the title, sets the title text, colours the header (the title's parent) with the
	 * colour resource and limits the title to titleLines lines. backImage and rightImage are 0 at
	 * every call and change nothing.
	 */
	public void setInitHeadStatus(boolean showBack, boolean showRight, boolean showTitle,
			String title, int colorRes, int backImage, int rightImage, int titleLines) {
		btn_back.setVisibility(showBack ? View.VISIBLE : View.GONE);
		btn_right.setVisibility(showRight ? View.VISIBLE : View.GONE);
		((View) head_title.getParent()).setBackgroundResource(colorRes);
		head_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
		head_title.setText(title);
		head_title.setMaxLines(titleLines);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	/** An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits. */
	public boolean isMobileNO(String mobile) {
		return mobile.matches("1[3-9]\\d{9}");
	}

	/** A password of 6 to 20 characters. */
	public boolean checkPwd(String pwd) {
		return pwd.length() >= 6 && pwd.length() <= 20;
	}

	/** A nickname of Chinese characters, letters, digits and underscores. */
	public boolean isUsername(String name) {
		return name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
	}

	/**
	 * Regroups the digits of edit into blocks of four separated by spaces, as they are typed
	 * ("12345" becomes "1234 5"). Called from afterTextChanged: the text is set only when it
	 * changes, so the second round ends.
	 */
	public void formatTextNumer(EditText edit, Editable s) {
		String digits = format_string(s.toString());
		StringBuilder grouped = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				grouped.append(' ');
			}
			grouped.append(digits.charAt(i));
		}
		if (!grouped.toString().equals(s.toString())) {
			edit.setText(grouped);
			edit.setSelection(edit.length());
		}
	}

	/** The text without the spaces that formatTextNumer or the user put in. */
	public String format_string(String text) {
		return text.replace(" ", "");
	}
}
