/*
 * Fixed base addresses for the app's servers; GetData appends each request path to HOST.
 */
package com.garvimex.mobile.http;

public class URLUtils {

	public final static String HOST = "https://roadinfo.example/baseWeb";
	public final static String WebUrl = "https://roadinfo.example/baseWeb/static/assets/";
	public final static String GARVIMEX_YUN= "http://203.0.113.20:7090/cloud";
	public final static String ETCURL = "http://203.0.113.10:8081/sdhwmcfe/";

}
