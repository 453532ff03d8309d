/*
 * Every send builds one Apache request and runs it on a fresh thread through one DefaultHttpClient
 * shared by all calls. It reports to the caller's RequestCallBack on the main thread: onStart
 * first, then onSuccess with the body text or onFailure with an HttpException. The connection
 * manager is thread-safe, so parallel threads can share the client, and a scheme registered later
 * applies to every request sent after it.
 */
package com.garvimex.mobile.lib;

import android.os.Handler;
import android.os.Looper;

import com.garvimex.mobile.lib.exception.HttpException;
import com.garvimex.mobile.lib.http.RequestParams;
import com.garvimex.mobile.lib.http.ResponseInfo;
import com.garvimex.mobile.lib.http.callback.RequestCallBack;
import com.garvimex.mobile.lib.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 请求工具：请求在后台线程上发出，结果回到主线程. 只预先登记 http；https 由调用者用
 * configSSLSocketFactory 或 configRegisterScheme 登记.
 */
public class HttpUtils {
	private final DefaultHttpClient httpClient;

	public HttpUtils(int timeout) {
		HttpParams params = new BasicHttpParams();
		// The same timeout, in milliseconds, bounds both connecting and each wait for data; it
		// does not cap the total time of a slow transfer.
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
	}

	/**
	 * 应答不作缓存，这里和下面的缓存时间都不起作用（调用处均设为 0）.
	 */
	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	public void configDefaultHttpCacheExpiry(long expiry) {
	}

	public void configSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
		configRegisterScheme(new Scheme("https", sslSocketFactory, 443));
	}

	public void configRegisterScheme(Scheme scheme) {
		httpClient.getConnectionManager().getSchemeRegistry().register(scheme);
	}

	/**
	 * 发出请求：请求头、Content-Type 和正文在调用时从 params 取出.
	 */
	public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<String> callBack) {
		final HttpRequestBase request;
		// Only POST carries a body. Every other method is sent as GET, and any body in params is
		// then left out.
		if (method == HttpRequest.HttpMethod.POST) {
			HttpPost post = new HttpPost(url);
			post.setEntity(params.getBodyEntity());
			request = post;
		} else {
			request = new HttpGet(url);
		}
		for (Header header : params.getHeaders()) {
			request.addHeader(header);
		}
		if (params.getContentType() != null) {
			// setHeader replaces any Content-Type that came in with the headers, so the content
			// type set in params wins.
			request.setHeader("Content-Type", params.getContentType());
		}
		// onStart 会显示调用者的进度条，所以也在主线程上调用：在主线程上发出时立即调用，否则投递过去
		// （data.GetData 有的请求在自己的线程上发出）.
		final Handler main = new Handler(Looper.getMainLooper());
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callBack.onStart();
		} else {
			main.post(new Runnable() {
				public void run() {
					callBack.onStart();
				}
			});
		}
		new Thread() {
			public void run() {
				String result = null;
				HttpException error = null;
				try {
					HttpResponse response = httpClient.execute(request);
					int code = response.getStatusLine().getStatusCode();
					// The body is read before the status is judged, so the response is always
					// consumed and its connection can go back to the pool. A response with no
					// entity gives "".
					result = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
					// Any status of 300 or higher fails: a 404, for example, becomes
					// HttpException(404, reason phrase), and the body read above is not passed on.
					if (code >= 300) {
						error = new HttpException(code, response.getStatusLine().getReasonPhrase());
					}
				} catch (Exception e) {
					// Code 0 marks a failure with no HTTP status, such as a timeout or a request
					// to an unregistered https scheme.
					error = new HttpException(0, String.valueOf(e));
				}
				final String body = result;
				final HttpException exception = error;
				main.post(new Runnable() {
					public void run() {
						if (exception == null) {
							callBack.onSuccess(new ResponseInfo<String>(body));
						} else {
							callBack.onFailure(exception, exception.getMessage());
						}
					}
				});
			}
		}.start();
	}
}
