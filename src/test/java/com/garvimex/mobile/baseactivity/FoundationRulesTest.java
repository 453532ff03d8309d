/*
 * Pins down small helpers shared across the app: ParentActivity's phone, password and nickname
 * checks, ParentFunction's JSON getters, WriteLogFile's log output and Function.updateTimeFormat.
 * Each test calls the helper directly and needs no server.
 */
package com.garvimex.mobile.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.garvimex.mobile.utils.EnvironmentShare;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.utils.WriteLogFile;
import com.garvimex.mobile.widget.Function;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

	@Test
	public void checksPhonePasswordAndNickname() {
		ParentActivity activity = Robolectric.setupActivity(ParentActivity.class);
		// An 11-digit 139 number passes. Ten digits, 12 as the first two digits, and twelve digits
		// each fail.
		assertTrue(activity.isMobileNO("13912345678"));
		assertFalse(activity.isMobileNO("1391234567"));
		assertFalse(activity.isMobileNO("12912345678"));
		assertFalse(activity.isMobileNO("139123456789"));
		// Password length is accepted from 6 to 20 inclusive. The 5- and 21-character cases fail
		// just outside both bounds.
		assertFalse(activity.checkPwd("12345"));
		assertTrue(activity.checkPwd("123456"));
		assertTrue(activity.checkPwd("12345678901234567890"));
		assertFalse(activity.checkPwd("123456789012345678901"));
		// Chinese characters, an underscore, letters and digits together pass, and a space between
		// characters fails.
		assertTrue(activity.isUsername("小明_a1"));
		assertFalse(activity.isUsername("小 明"));
	}

	@Test
	public void readsMissingOrNullJsonAsEmpty() throws Exception {
		// name is JSON null and must read as "", the same as a missing key. id is the string "7",
		// yet getInt must give the number 7.
		JSONObject jo = new JSONObject("{\"name\":null,\"id\":\"7\",\"update\":true}");
		ParentFunction function = ParentFunction.myfunction;
		assertEquals("", function.getString(jo, "name"));
		assertEquals("", function.getString(jo, "missing"));
		assertEquals(7, function.getInt(jo, "id"));
		assertEquals(0, function.getInt(jo, "missing"));
		assertTrue(function.getBoolean(jo, "update"));
		assertFalse(function.getBoolean(jo, "missing"));
	}

	@Test
	public void theLogFileGetsPlainTextLines() throws Exception {
		// External storage is marked mounted before writing, because the log file lives under its
		// myw folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WriteLogFile.writeFileToSD("定位");
		WriteLogFile.writeFileToSD("ok");
		File log = new File(Environment.getExternalStorageDirectory(), "myw/" + EnvironmentShare.LOG_FILENAME);
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		// Each line must be a 19-character timestamp of digits, dashes, colons and spaces, then
		// ":===", the message and a newline. Because the regex must match the whole file, both
		// writes are appended in order, nothing else is written, and 定位 must survive the UTF-8
		// round trip.
		assertTrue(text, text.matches("[-\\d: ]{19}:===定位\n[-\\d: ]{19}:===ok\n"));
	}

	@Test
	public void aTimeThatDoesNotParseComesBackAsItWas() {
		// Only the empty case is checked: it must come back as "" rather than throwing or turning
		// into a formatted default.
		assertEquals("", Function.updateTimeFormat(""));
	}
}
