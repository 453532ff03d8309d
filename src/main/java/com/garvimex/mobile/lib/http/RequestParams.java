/*
 * Collects what a request sends: headers appended in call order, an optional body entity and an
 * optional Content-Type, the last two null until set.
 */
package com.garvimex.mobile.lib.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * 请求参数：请求头、Content-Type 和请求正文.
 */
public class RequestParams {
	private final List<Header> headers = new ArrayList<Header>();
	private HttpEntity bodyEntity;
	private String contentType;

	/**
	 * Each call appends, so adding the same name twice keeps both headers.
	 */
	public void addHeader(String name, String value) {
		headers.add(new BasicHeader(name, value));
	}

	public List<Header> getHeaders() {
		// Returns the list itself, not a copy, so changes made through it reach this object.
		return headers;
	}

	public HttpEntity getBodyEntity() {
		return bodyEntity;
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
