/*
 * Drives login, registration and password recovery through the screens while their requests go to
 * the test server, checking results, stored settings and refusals. Each test starts by resetting
 * static state and waits on ServerCalls.until for answers. It moves between screens with next,
 * which builds the screen the last one started from that intent. Clicks go through click, which
 * fails on a disabled view.
 */
package com.garvimex.mobile.activity;

import static com.garvimex.mobile.Screens.text;
import static com.garvimex.mobile.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.sub.MyInfoDriver;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.road.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.widget.CustomDialog;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, register and recover a password through the screens, against the stand-in server: the
 * flows in activity.*, the refusals partly in activity.sub.*.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** As a newly started app: logged out, no verification code counting down (static state outlives a test). */
	@Before
	public void freshStart() {
		BaseApplication.is_Login = false;
		BaseApplication.userId = "";
		Constants.IS_OFF = true;
		Constants.MESSAGE_TIME = 120;
	}

	@Test
	public void loggingInReturnsOkAndStoresTheToken() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.edit_phone, ServerCalls.PHONE);
		type(login, R.id.edit_pwd, ServerCalls.PASSWORD);
		click(login, R.id.login_btn);
		// isFinishing turns true once the login screen closes with its result.
		ServerCalls.until(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(ServerCalls.PHONE, shadowOf(login).getResultIntent().getStringExtra("username"));
		// Only the token's length, 32 characters, is checked, not its value.
		assertEquals(32, SharePreferenceUtils.getInstance(login).readConfig("token", "").length());
		// the profile chained after the login
		assertEquals("10001", BaseApplication.userId);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.edit_phone, ServerCalls.PHONE);
		type(login, R.id.edit_pwd, "wrong!");
		click(login, R.id.login_btn);
		// Any toast ends the wait; the next line checks it carries the server's message.
		ServerCalls.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login leaves the screen open.
		assertFalse(login.isFinishing());
	}

	@Test
	public void registeringANewPhoneLeavesItLoggedIn() throws Exception {
		// %08d pads to eight digits, so the phone always has 11: nextInt giving 4521 yields
		// 13900004521. A random number each run means runs almost never reuse one.
		String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
		click(Robolectric.setupActivity(LoginActivity.class), R.id.register);
		RegFirst first = next(RegFirst.class);
		type(first, R.id.edit_phone, phone);
		type(first, R.id.edit_code, "GX0000");
		click(first, R.id.btn_submit);
		// A wrong invite code asks whether to enter it again; "是" goes back to the field.
		ServerCalls.until(() -> ShadowDialog.getLatestDialog() != null);
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		// The left button has the id custom_dialog_cancel; the listener behind it closes the
		// dialog.
		click(dialog.findViewById(R.id.custom_dialog_cancel));
		assertFalse(dialog.isShowing());
		type(first, R.id.edit_code, "GX8888");
		click(first, R.id.btn_submit);
		// The accepted code leads to the code screen; setPassword enters the code sent to the
		// phone and reaches the password screen.
		RegThird third = setPassword(next(RegSencond.class), phone);
		type(third, R.id.edit_pwd, "abc123");
		click(third, R.id.sumbit);
		ServerCalls.until(third::isFinishing);
		assertTrue(BaseApplication.is_Login);
		assertEquals(phone, SharePreferenceUtils.getInstance(third).readConfig("username", ""));
		// The first registration screen has closed too, not only the last one.
		assertTrue(first.isFinishing());
		ServerCalls.assertSentOverHttps();

		// The new user has no head picture (the server answers null): a tap on it offers to choose one.
		MyInfoDriver profile = Robolectric.buildActivity(MyInfoDriver.class).setup().get();
		ServerCalls.until(() -> phone.equals(text(profile, R.id.text_tele)));
		click(profile, R.id.image_ico);
		// The tap on the head picture started no other screen.
		assertNull(shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void recoveringAPasswordLogsInWithTheNewOne() throws Exception {
		String phone = "13800000002";
		click(Robolectric.setupActivity(LoginActivity.class), R.id.re_password);
		RegFirst first = next(RegFirst.class);
		// In recovery the invite code field is hidden, so only the phone is typed.
		assertEquals(View.GONE, first.findViewById(R.id.edit_code).getVisibility());
		type(first, R.id.edit_phone, phone);
		click(first, R.id.btn_submit);
		RegThird third = setPassword(next(RegSencond.class), phone);
		type(third, R.id.edit_pwd, "654321");
		type(third, R.id.edit_repwd, "654321");
		click(third, R.id.sumbit);
		ServerCalls.until(third::isFinishing);
		// The new password logs the user in: the flag is set and the profile id arrives.
		assertTrue(BaseApplication.is_Login);
		assertEquals("10002", BaseApplication.userId);
		ServerCalls.assertSentOverHttps();
	}

	@Test
	public void aCodeThatWasNotSentIsAskedForAgain() throws Exception {
		// The wait for an earlier code is over; a new request for an unknown phone is refused.
		Constants.MESSAGE_TIME = 1;
		Constants.IS_OFF = false;
		// The full class name picks the RegFirst in the sub package, not the imported one; it is
		// given the extra style 1.
		Activity first = Robolectric.buildActivity(com.garvimex.mobile.activity.sub.RegFirst.class,
				new Intent().putExtra("style", 1)).setup().get();
		type(first, R.id.edit_phone, "13900000009");
		click(first, R.id.btn_submit);
		ServerCalls.untilToast("该手机号未注册");
		click(first, R.id.btn_submit);
		// Waits only for the second request's answer; the toast still reads the refusal
		// afterwards.
		ServerCalls.until(() -> true);
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
		// Neither refusal started a next screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void badInputIsRefusedWithoutARequest() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// A ten-digit phone, one digit fewer than ServerCalls.PHONE, is refused before anything is
		// sent.
		type(login, R.id.edit_phone, "1380000000");
		type(login, R.id.edit_pwd, ServerCalls.PASSWORD);
		click(login, R.id.login_btn);
		assertNoRequest(login);

		// The same intent serves both later screens: style 1 and the known phone.
		Intent intent = new Intent().putExtra("style", 1).putExtra("phoneNumber", ServerCalls.PHONE);
		Activity second = Robolectric.buildActivity(com.garvimex.mobile.activity.sub.RegSencond.class, intent).setup().get();
		// A five-digit code is refused.
		type(second, R.id.edit_phone, "12345");
		click(second, R.id.sumbit);
		assertEquals("验证码不合法", ShadowToast.getTextOfLatestToast());
		assertNoRequest(second);

		Activity third = Robolectric.buildActivity(com.garvimex.mobile.activity.sub.RegThird.class, intent).setup().get();
		type(third, R.id.edit_pwd, "abc123");
		// Two different passwords are refused.
		type(third, R.id.edit_repwd, "abc124");
		click(third, R.id.sumbit);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		assertNoRequest(third);
	}

	/** Enters the code the server sent to phone on the second screen and goes on to the third. */
	private static RegThird setPassword(RegSencond second, String phone) throws Exception {
		// Waits until the system property keyed by this phone holds the code sent to it.
		ServerCalls.until(() -> System.getProperty("standin.sms." + phone) != null);
		// clearProperty returns the code and removes it, so a later wait for the same phone needs
		// a new code.
		type(second, R.id.edit_phone, System.clearProperty("standin.sms." + phone));
		click(second, R.id.sumbit);
		return next(RegThird.class);
	}

	/** The screen started last, once it has been started, created as the system would. */
	private static <T extends Activity> T next(Class<T> type) throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// peek leaves the intent queued, so getNextStartedActivity can take it below.
		ServerCalls.until(() -> app.peekNextStartedActivity() != null);
		Intent intent = app.getNextStartedActivity();
		// Fails the test if a different screen was started.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building with the same intent hands its extras to the new screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A request shows the progress bar at once; nothing was started either. */
	private static void assertNoRequest(Activity activity) {
		assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
		// getNextStartedActivity also takes the intent off the queue, so a later check starts from
		// empty.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	private static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	/** Clicks as a finger would: only an enabled view. */
	private static void click(View view) {
		// performClick would run a disabled view's listener too, so being enabled is asserted
		// first.
		assertTrue(view.isEnabled());
		view.performClick();
	}
}
