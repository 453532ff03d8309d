/*
 * The README's start command (README "## Start"): the host's part of running the app, and no more.
 * Surefire's listener has started the stand-in server (StandInServer); Robolectric has created the
 * manifest's Application. This class then launches the manifest's launcher activity, runs the
 * services the app starts and the activities it opens, and advances the clock while the app's
 * network answers come in. It prints each activity's name and writes a PNG of each screen reached
 * to target/screens/ (taken when the screen is left, and at the end).
 * With -DsavedLogin=<phone>:<password> the device holds a saved login as the app's login leaves it
 * (preferences "config": username, token, is_login), for a session opened at the stand-in server;
 * the app then goes on to the map. Its name keeps it out of the default test run. Run it with
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-DsavedLogin=13800000000:123456]
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	/** Clock step, and how long the app may stay on one screen with nothing new before the run ends. */
	private static final long STEP_MS = 250;
	private static final long QUIET_MS = 6000;

	private final File screens = new File("target/screens");
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private int shots;
	private int starts;

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The device's user lets the app use its location.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		String savedLogin = System.getProperty("savedLogin", "");
		if (!savedLogin.isEmpty()) {
			saveLogin(app, savedLogin.split(":", 2)[0], savedLogin.split(":", 2)[1]);
		}
		screens.mkdirs();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> current = open(launch);
		// quiet is clock time since the last activity change; each pass idles 250 ms, so 24 passes
		// (6000 / 250) with no new activity end the run.
		for (long quiet = 0; quiet < QUIET_MS; quiet += STEP_MS) {
			runStartedServices(app);
			// Real time lets work on other threads, such as network answers, arrive before the
			// clock moves on.
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(STEP_MS, TimeUnit.MILLISECONDS);
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				shoot(current.get());
				current.pause().stop();
				// Only an activity the app finished is destroyed; others stay stopped, as under a
				// back stack.
				if (current.get().isFinishing()) {
					current.destroy();
				}
				current = open(next);
				quiet = 0;
			}
		}
		shoot(current.get());
	}

	@SuppressWarnings("unchecked")
	private ActivityController<? extends Activity> open(Intent intent) throws Exception {
		System.out.println("activity: " + intent.getComponent().getClassName());
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Creates each service the app starts (once) and hands it each start, as Android does. */
	@SuppressWarnings("unchecked")
	private void runStartedServices(Application app) throws Exception {
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> service = services.get(name);
			if (service == null) {
				System.out.println("service: " + name);
				service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
				services.put(name, service);
			}
			// starts counts every start of every service, so start ids run 1, 2, 3 in the order
			// the starts were seen.
			service.startCommand(0, ++starts);
		}
	}

	/** The screen as the device shows it: the activity's window and the dialogs shown over it. */
	private void shoot(Activity activity) throws Exception {
		ShadowLooper.idleMainLooper();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			View window = dialog.getWindow().getDecorView();
			if (dialog.isShowing() && activityOf(dialog.getContext()) == activity && window.getWidth() > 0) {
				canvas.drawARGB(0x80, 0, 0, 0);
				canvas.save();
				// Centres the dialog: at the 720 px width of w360dp-xhdpi, a 600 px dialog is
				// drawn from x = 60.
				canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
				window.draw(canvas);
				canvas.restore();
			}
		}
		File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}

	private static Activity activityOf(Context context) {
		while (!(context instanceof Activity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	/** Opens a session at the stand-in server and leaves it in the preferences as the app's login does. */
	private static void saveLogin(Application app, String phone, String password) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://api.example/baseWeb/login").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(new JSONObject().put("loginName", phone).put("passWord", password).toString().getBytes(StandardCharsets.UTF_8));
		}
		String token;
		try (InputStream in = connection.getInputStream()) {
			token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("body");
		}
		SharedPreferences.Editor config = app.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
		config.putString("username", phone).putString("token", token).putBoolean("is_login", true).commit();
	}
}
