/*
 * Hooks for a request's progress: onStart is an empty default to override, onSuccess gets the
 * answer and onFailure the error with its message.
 */
package com.garvimex.mobile.lib.http.callback;

import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.lib.http.ResponseInfo;

/**
 * 请求回调：onStart、onSuccess 和 onFailure 都在主线程上调用.
 */
public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
