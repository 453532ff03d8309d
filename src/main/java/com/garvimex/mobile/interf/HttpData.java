/*
 * Callback for a request whose reply is parsed before it is handed over.
 */
package com.garvimex.mobile.interf;

/**
 * 数据请求结果回调：onSuccess 收到解析后的数据（列表、对象、布尔值或 null），onFailed 收到失败说明.
 */
public interface HttpData {
	void onSuccess(Object data);

	void onFailed(String msg);
}
