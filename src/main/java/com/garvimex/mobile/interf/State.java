/*
 * Callback for a request whose reply text is handed over unparsed.
 */
package com.garvimex.mobile.interf;

/**
 * 请求结果回调：onSuccess 收到服务器返回的原文，onFailed 收到失败说明.
 */
public interface State {
	void onSuccess(String result);

	void onFailed(String msg);
}
