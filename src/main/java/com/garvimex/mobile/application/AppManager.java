/*
 * Process-wide singleton holding activities in the order they were added. finishAllActivity
 * finishes them all in that order and then empties the stack, so a later call starts from nothing.
 */
package com.garvimex.mobile.application;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * Keeps the login and registration screens so they can be closed together.
 */
public class AppManager {
	private static AppManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * Finishes every kept activity. A non-null intent is given to each as its RESULT_OK result,
	 * as a single login screen returns it.
	 */
	public void finishAllActivity(Intent intent) {
		for (Activity activity : activityStack) {
			if (intent != null) {
				activity.setResult(Activity.RESULT_OK, intent);
			}
			activity.finish();
		}
		// Clearing drops the references, so the finished activities are no longer held here.
		activityStack.clear();
	}
}
