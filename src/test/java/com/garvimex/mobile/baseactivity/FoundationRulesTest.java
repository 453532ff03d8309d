package com.garvimex.mobile.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvimex.mobile.utils.ParentFunction;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

	@Test
	public void checksPhonePasswordAndNickname() {
		ParentActivity activity = Robolectric.setupActivity(ParentActivity.class);
		assertTrue(activity.isMobileNO("13912345678"));
		assertFalse(activity.isMobileNO("1391234567"));
		assertFalse(activity.isMobileNO("12912345678"));
		assertFalse(activity.isMobileNO("139123456789"));
		assertFalse(activity.checkPwd("12345"));
		assertTrue(activity.checkPwd("123456"));
		assertTrue(activity.checkPwd("12345678901234567890"));
		assertFalse(activity.checkPwd("123456789012345678901"));
		assertTrue(activity.isUsername("小明_a1"));
		assertFalse(activity.isUsername("小 明"));
	}

	@Test
	public void readsMissingOrNullJsonAsEmpty() throws Exception {
		JSONObject jo = new JSONObject("{\"name\":null,\"id\":\"7\",\"update\":true}");
		ParentFunction function = ParentFunction.myfunction;
		assertEquals("", function.getString(jo, "name"));
		assertEquals("", function.getString(jo, "missing"));
		assertEquals(7, function.getInt(jo, "id"));
		assertEquals(0, function.getInt(jo, "missing"));
		assertTrue(function.getBoolean(jo, "update"));
		assertFalse(function.getBoolean(jo, "missing"));
	}
}
