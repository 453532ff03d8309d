/*
 * Carries a failed request's status code beside its message; getExceptionCode returns whatever
 * code the constructor was given.
 */
package com.garvimex.mobile.lib.exception;

/**
 * 网络请求失败：code 为 HTTP 状态码，没有收到应答时为 0.
 */
public class HttpException extends Exception {
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
