/*
 * Lists the HTTP methods a request can use: GET and POST.
 */
package com.garvimex.mobile.lib.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
