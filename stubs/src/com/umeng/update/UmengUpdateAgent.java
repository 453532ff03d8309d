/*
 * Stand-in for Umeng's update SDK (com.umeng.update, not served): it stands for the update server.
 * A check compares the installed versionCode with the newest one in update.properties (class path)
 * and answers on the main thread; a download copies the package named there. No network. Only the
 * members the app calls.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Properties;

public class UmengUpdateAgent {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static UmengUpdateListener updateListener;
	private static UmengDownloadListener downloadListener;
	private static boolean autoPopup = true;

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void update(Context context) {
		check(context);
	}

	/**
	 * Here forceUpdate runs the very same check as update, whereas Umeng's forceUpdate also
	 * ignores the Wi-Fi-only setting.
	 */
	public static void forceUpdate(Context context) {
		check(context);
	}

	private static void check(final Context context) {
		// Answers after the caller has returned, so a listener set right after the call hears it.
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				UpdateResponse response = null;
				try (InputStream in = UmengUpdateAgent.class.getResourceAsStream("update.properties")) {
					Properties settings = new Properties();
					settings.load(new InputStreamReader(in, "UTF-8"));
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					if (Integer.parseInt(settings.getProperty("versionCode").trim()) > installed) {
						response = new UpdateResponse();
						response.updateLog = settings.getProperty("updateLog", "");
						response.path = settings.getProperty("package");
					}
				} catch (Exception e) {
					// unreadable settings: nothing newer
				}
				if (updateListener != null) {
					// This stub only ever reports 0 or 1, and a failed check also reports 1;
					// Umeng's SDK has further status codes, such as one for a timeout.
					updateListener.onUpdateReturned(response != null ? 0 : 1, response);
				}
				if (response != null && autoPopup) {
					showUpdateDialog(context, response);
				}
			}
		});
	}

	public static void showUpdateDialog(final Context context, final UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(response.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload(context, response);
					}
				}).setNegativeButton("以后再说", null).show();
	}

	/** Copies the package into the app's cache, reporting start, percent and end to the download listener. */
	public static void startDownload(final Context context, final UpdateResponse response) {
		final UmengDownloadListener listener = downloadListener;
		final File source = new File(response.path);
		final File target = new File(context.getCacheDir(), source.getName());
		if (listener != null) {
			listener.OnDownloadStart();
		}
		new Thread() {
			@Override
			public void run() {
				int result = 1;
				try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
					long total = source.length(), done = 0;
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
						done += n;
						final int progress = (int) (done * 100 / total);
						if (listener != null) {
							MAIN.post(new Runnable() {
								@Override
								public void run() {
									listener.OnDownloadUpdate(progress);
								}
							});
						}
					}
				} catch (Exception e) {
					result = 0;
				}
				final int end = result;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.OnDownloadEnd(end, target.getPath());
						} else if (end == 1) {
							startInstall(context, target);
						}
					}
				});
			}
		}.start();
	}

	public static void startInstall(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
