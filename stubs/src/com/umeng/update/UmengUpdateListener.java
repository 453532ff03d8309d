/*
 * Stand-in for Umeng's update SDK (com.umeng.update, not served): answer of an update check,
 * status 0 = newer version (with its UpdateResponse), 1 = already the newest.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
