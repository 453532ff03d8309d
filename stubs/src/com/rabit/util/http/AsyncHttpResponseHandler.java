/*
 * Stand-in for com.rabit.util.http.AsyncHttpResponseHandler (not served): the callbacks of one
 * request made by AsyncHttpClient, all called on the main thread. The defaults do nothing.
 */
package com.rabit.util.http;

public class AsyncHttpResponseHandler {

	public void onStart() {
	}

	/** @param speed bytes per second sent so far */
	public void onProgress(long totalSize, long currentSize, long speed) {
	}

	public void onSuccess(String content) {
	}

	/** @param content the answer's text, or the error's message when no answer came */
	public void onFailure(Throwable error, String content) {
	}

	public void onFinish() {
	}
}
