/*
 * Stand-in for Umeng's update SDK (com.umeng.update, not served): the answer of an update check,
 * built by UmengUpdateAgent from update.properties. Only the member the app reads, plus the package
 * it names.
 */
package com.umeng.update;

public class UpdateResponse {
	public String updateLog;
	String path;
}
