package com.garvimex.mobile.lib.http.callback;

import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.lib.http.ResponseInfo;

/**
 * 请求回调：onStart 在发起请求的线程上调用，onSuccess / onFailure 在主线程上调用.
 */
public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
