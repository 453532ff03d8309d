/*
 * Drives the InputEditText screen under Robolectric. Each test starts it with a title and a
 * content extra, edits the text field inside a CustEditTextLRTB, taps the button labelled 保存, and
 * checks the result intent or the latest toast. The title passed at launch decides which behaviour
 * is tested: text returned as typed, an empty field refused, a plate joined to its left label, or
 * card digits grouped as they are typed.
 */
package com.garvimex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.widget.CustEditTextLRTB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputEditTextTest {

	/**
	 * setup() runs create, start and resume, so the returned activity has already read both
	 * extras. A null content extra is allowed, as the second test shows.
	 */
	private InputEditText open(String title, String content) {
		Intent intent = new Intent().putExtra("title", title).putExtra("content", content);
		return Robolectric.buildActivity(InputEditText.class, intent).setup().get();
	}

	private EditText field(Activity activity) {
		// The id names the composite widget, not the EditText; getcontent() reaches the inner
		// field that the screen reads on save.
		return ((CustEditTextLRTB) activity.findViewById(R.id.edit_content)).getcontent();
	}

	private void save(Activity activity) {
		// Finds the save button by its label anywhere in the content view rather than by id.
		Screens.withText(activity.findViewById(android.R.id.content), "保存").performClick();
	}

	@Test
	public void savesNickname() {
		InputEditText activity = open("昵称", "老王");
		assertEquals("昵称", Screens.text(activity, R.id.txt_title));
		assertEquals("老王", field(activity).getText().toString());
		field(activity).setText("小明_1");
		save(activity);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("小明_1", shadowOf(activity).getResultIntent().getStringExtra("content"));
	}

	@Test
	public void refusesEmptyFieldAndPlateOfWrongLength() {
		InputEditText activity = open("发票抬头", null);
		save(activity);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		activity = open("车牌号", "A12345");
		// For the plate title the field starts empty even though content was passed.
		assertEquals("", field(activity).getText().toString());
		field(activity).setText("A1234");
		save(activity);
		assertEquals("车牌号错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		((TextView) activity.findViewById(R.id.txt_lable_left)).setText("粤");
		field(activity).setText("A12345");
		save(activity);
		assertEquals("粤A12345", shadowOf(activity).getResultIntent().getStringExtra("content"));
	}

	@Test
	public void groupsEtcCardDigitsAsTyped() {
		InputEditText activity = open("ETC卡号", "");
		field(activity).setText("123456789");
		// Nine digits become 1234 5678 9: a space after every fourth digit and none after the
		// last.
		assertEquals("1234 5678 9", field(activity).getText().toString());
		field(activity).append("0123456789012345");
		// Nine digits plus sixteen appended is 25, yet only 20 remain in five groups, so the field
		// keeps at most twenty digits.
		assertEquals("1234 5678 9012 3456 7890", field(activity).getText().toString());
	}
}
