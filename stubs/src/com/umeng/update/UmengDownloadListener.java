/*
 * Stand-in for Umeng's update SDK (com.umeng.update, not served): progress of
 * UmengUpdateAgent.startDownload (progress in percent; result 1 = done, 0 = failed).
 */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String filePath);
}
