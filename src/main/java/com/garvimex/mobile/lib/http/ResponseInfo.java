/*
 * Wraps a request's decoded answer in a public, writable result field.
 */
package com.garvimex.mobile.lib.http;

/**
 * 请求应答，result 为应答正文.
 */
public class ResponseInfo<T> {
	public T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
