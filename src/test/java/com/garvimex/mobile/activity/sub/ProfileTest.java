/*
 * Exercises the logged-in user's screens: the profile and renaming through InputEditText, a
 * head-picture upload from the camera, logout in settings, password change, feedback, the about
 * screen's update check and download, and one profile list row. Server replies do not arrive at
 * once, so each step that reaches the server is followed by ServerCalls.until or untilToast, which
 * wait for a condition or a toast. Screens started for a result are built from the intent the
 * caller recorded, and their result is handed back with receiveResult. Tests that change the name
 * or the password change them back before they end.
 */
package com.garvimex.mobile.activity.sub;

import static com.garvimex.mobile.Screens.text;
import static com.garvimex.mobile.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.ServerCalls;
import com.garvimex.mobile.activity.InputEditText;
import com.garvimex.mobile.adapter.sub.MyInfoAdapter;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.sub.Function;
import com.garvimex.mobile.widget.CustMenudialog;
import com.garvimex.mobile.widget.CustomDialogUpdate;
import com.umeng.update.UpdateResponse;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The screens behind the header's person button, logged in as the stand-in server's user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** Logs in, opens the profile and waits for the server's values. */
	private static MyInfoDriver profile() throws Exception {
		// Each call logs in afresh, so a profile opened after a rename or an upload reads the
		// server's current values.
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		MyInfoDriver profile = Robolectric.buildActivity(MyInfoDriver.class).setup().get();
		// The phone field being filled marks that the server's values have arrived.
		ServerCalls.until(() -> !"".equals(text(profile, R.id.text_tele)));
		return profile;
	}

	/** Opens the screen the profile started for a result, as the system would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// peek leaves the request queued, so returnTo can still take it later.
		return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
	}

	private static void returnTo(Activity from, Activity screen) {
		// get removes the recorded request, and receiveResult matches the result to that request.
		Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
		shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	private static void rename(MyInfoDriver profile, String name) throws Exception {
		profile.findViewById(R.id.layout_myinfo_name).performClick();
		InputEditText input = next(profile, InputEditText.class);
		type(input, R.id.edit_content, name);
		Screens.withText(input.findViewById(android.R.id.content), "保存").performClick();
		returnTo(profile, input);
		// The overlay going GONE marks the server's reply to the rename.
		ServerCalls.until(() -> profile.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
	}

	@Test
	public void profileShowsTheServersValuesAndANewNicknameReachesTheServer() throws Exception {
		MyInfoDriver profile = profile();
		assertEquals("张师傅", text(profile, R.id.text_name));
		assertEquals("13800000000", text(profile, R.id.text_tele));
		assertEquals("男", text(profile, R.id.text_sex));
		assertEquals("1980-5-1", text(profile, R.id.text_birthday));

		rename(profile, "李师傅");
		// A fresh profile proves the new name reached the server; renaming back restores the value
		// for the other tests.
		MyInfoDriver again = profile();
		assertEquals("李师傅", text(again, R.id.text_name));
		rename(again, "张师傅");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoIsUploadedAndBecomesTheHeadPicture() throws Exception {
		MyInfoDriver profile = profile();
		// The camera option needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		profile.findViewById(R.id.layout_myinfo_ico).performClick();
		// button2 is a static field of the menu dialog; here it is the choice that starts the
		// camera for a result.
		CustMenudialog.button2.performClick();
		Intent camera = shadowOf(profile).peekNextStartedActivityForResult().intent;
		// With no picture from the camera nothing is uploaded.
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(View.GONE, profile.findViewById(R.id.progress_layout).getVisibility());
		// The test writes a 64×48 JPEG to the camera intent's EXTRA_OUTPUT uri itself, then
		// delivers the same result again.
		try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		ServerCalls.untilToast("头像上传成功");
		String url = BaseApplication.userHeadPic;
		// The URL must match the upload pattern, with the user's id followed by a run of digits.
		assertTrue(url, url.matches("http://api\\.example/baseWeb/static/upload/head_10001_\\d+\\.jpg"));
		// An upload the server refuses (the login has expired) keeps the picture.
		HttpsUtils.iniHttp(profile, null, "no-such-token", ServerCalls.PHONE);
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		ServerCalls.untilToast("头像上传失败");
		assertEquals(url, BaseApplication.userHeadPic);

		// After the static is cleared, opening the profile again sets it back to the uploaded URL.
		BaseApplication.userHeadPic = "";
		profile();
		assertEquals(url, BaseApplication.userHeadPic);
	}

	@Test
	public void logoutInTheSettingsClearsTheLoginAndClosesTheProfile() throws Exception {
		MyInfoDriver profile = profile();
		profile.findViewById(R.id.layout_myinfo_setting).performClick();
		SettingActivity settings = next(profile, SettingActivity.class);
		settings.findViewById(R.id.btn_loginout).performClick();
		assertTrue(settings.isFinishing());
		returnTo(profile, settings);
		// Handing back the settings result also finishes the profile. The login flag, user id,
		// stored username and is_login preference are all cleared.
		assertTrue(profile.isFinishing());
		assertFalse(BaseApplication.is_Login);
		assertEquals("", BaseApplication.userId);
		assertEquals("", SharePreferenceUtils.getInstance(profile).readConfig("username", ""));
		assertFalse(SharePreferenceUtils.getInstance(profile).readBolConfig("is_login", true));
	}

	private static UpdatePwd changePassword(String old, String password) throws Exception {
		UpdatePwd screen = Robolectric.buildActivity(UpdatePwd.class).setup().get();
		type(screen, R.id.edit_old_pwd, old);
		type(screen, R.id.edit_pwd, password);
		type(screen, R.id.edit_repwd, password);
		screen.findViewById(R.id.sumbit).performClick();
		return screen;
	}

	@Test
	public void passwordChangeChecksTheOldPasswordOnTheServer() throws Exception {
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		UpdatePwd screen = changePassword("000000", "654321");
		// A wrong old password is refused by the server, and the screen stays open.
		ServerCalls.untilToast("原密码错误");
		assertFalse(screen.isFinishing());

		screen = changePassword(ServerCalls.PASSWORD, "654321");
		ServerCalls.until(screen::isFinishing);
		// Logging in with the new password proves it took effect; the change back restores the
		// shared password for the other tests.
		ServerCalls.login(ServerCalls.activity(), "654321");
		screen = changePassword("654321", ServerCalls.PASSWORD);
		ServerCalls.until(screen::isFinishing);
	}

	@Test
	public void feedbackOver500CharactersCantBeSentAndAShortOneIsAccepted() throws Exception {
		ServerCalls.login(ServerCalls.activity(), ServerCalls.PASSWORD);
		FeedBack screen = Robolectric.buildActivity(FeedBack.class).setup().get();
		EditText suggestion = screen.findViewById(R.id.tv_suggestion);
		Button submit = screen.findViewById(R.id.btn_sumbit);
		// new char[501] is all NUL characters, replaced with 路 to give 501 characters. At that
		// length the counter shows 0 and submit is disabled, while four characters show 4.
		suggestion.setText(new String(new char[501]).replace('\0', '路'));
		assertEquals("0", text(screen, R.id.tv_limit));
		assertFalse(submit.isEnabled());

		suggestion.setText("路况很准");
		assertEquals("4", text(screen, R.id.tv_limit));
		submit.performClick();
		ServerCalls.untilToast("反馈成功，感谢您的关注与支持！");
		assertTrue(screen.isFinishing());
		// Checks that the feedback request went over HTTPS.
		ServerCalls.assertSentOverHttps();
	}

	@Test
	public void aboutUsFindsNoNewerVersion() throws Exception {
		AboutUs screen = Robolectric.buildActivity(AboutUs.class).setup().get();
		assertEquals("版本1.0", text(screen, R.id.txt_version));
		screen.findViewById(R.id.layout_update).performClick();
		// Idling the main looper lets the update check's answer post its toast.
		ShadowLooper.idleMainLooper();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedUpdateDownloadInstallsNothing() throws Exception {
		Activity activity = ServerCalls.activity();
		UpdateResponse update = new UpdateResponse();
		// path is set by reflection to a file that does not exist, so the download fails.
		ReflectionHelpers.setField(update, "path", "target/no-such-package.apk");
		((Function) Function.myfunction).showUpdate(activity, update);
		((CustomDialogUpdate) ShadowDialog.getLatestDialog()).btn_ok.performClick();
		ServerCalls.untilToast("下载失败");
		// No install intent is started after the failure.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aRedrawnBankCardRowShowsItsSuffixOnce() {
		MyInfoAdapter adapter = new MyInfoAdapter(new String[] { "我的银行卡" }, null, null, ServerCalls.activity(),
				MyInfoAdapter.SINGLE_TEXT_ADAPTER);
		View row = adapter.getView(0, null, null);
		// Passing the row back as convertView redraws the same view, and its suffix must appear
		// only once.
		adapter.getView(0, row, null);
		assertEquals("张", text(row, R.id.txt_ship));
	}
}
