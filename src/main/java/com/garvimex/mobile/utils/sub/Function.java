/*
 * Shows an update dialog for an UpdateResponse and drives the download it offers. The dialog's
 * single button first starts the download, then, once the download listener relabels it, finishes
 * the activity instead; the listener also shows progress and, when the download ends, installs the
 * file or shows a failure toast before closing the activity.
 */
package com.garvimex.mobile.utils.sub;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.garvimex.mobile.utils.Common;
import com.garvimex.mobile.utils.ParentFunction;
import com.garvimex.mobile.widget.CustomDialogUpdate;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;

public class Function extends ParentFunction {

	public Function() {
		super();
	}
	
	public void showUpdate(final Activity context, final UpdateResponse content) {
		final CustomDialogUpdate dialog = new CustomDialogUpdate(context,
				content.updateLog, false);
		// Registered through a static agent call, so it serves whichever download the agent runs
		// next and writes into this dialog.
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadUpdate(int progress) {
				Log.i("garvimex",progress + "");
				dialog.progressbar.setProgress(progress);
			}

			@Override
			public void OnDownloadStart() {
				Log.i("garvimex"," \u958b\u59cb\u4e0b\u8f09");
				dialog.scroll_content.setVisibility(View.GONE);
				dialog.progressbar.setVisibility(View.VISIBLE);
				dialog.btn_ok.setText("\u53d6\u6d88");
			}

			@Override
			public void OnDownloadEnd(int resultCode, String filePath) {
				Log.i("garvimex"," \u4e0b\u8f09\u5b8c\u6210");
				dialog.dismiss();
				// 1 is a finished download; any other code has no package to install.
				if (resultCode == 1) {
					UmengUpdateAgent.startInstall(context, new File(filePath));
				} else {
					Common.showToast(context, "下载失败");
				}
				// Runs after either branch, so the activity closes whether or not the install
				// started.
				context.finish();
			}
		});
		// The title comes from TELE in com.garvimex.mobile.utils.Constants, not from this package's
		// Constants.
		dialog.setTitle(com.garvimex.mobile.utils.Constants.TELE);
		dialog.btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The branch depends only on the button's label: the one set in OnDownloadStart
				// means a download is already running.
				if ("\u53d6\u6d88".equals(((Button)v).getText().toString())) {
					context.finish();
				} else {
					UmengUpdateAgent.startDownload(context, content);
				}
			}
		});
		dialog.show();
	}

	
}
