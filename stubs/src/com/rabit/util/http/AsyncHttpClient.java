/*
 * Stand-in for the com.rabit.util.http client (not served; the app never names its class): posts
 * RequestParams as multipart/form-data with Apache HttpClient on a background thread and tells
 * the AsyncHttpResponseHandler on the main thread: onStart, onProgress while the body is sent,
 * then onSuccess (status below 300) or onFailure, then onFinish.
 */
package com.rabit.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AsyncHttpClient {
	private final DefaultHttpClient httpClient = new DefaultHttpClient();
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
		httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", sslSocketFactory, 443));
	}

	public void post(String url, final RequestParams params, final AsyncHttpResponseHandler responseHandler) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final HttpPost post = new HttpPost(url);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			post.addHeader(header.getKey(), header.getValue());
		}
		handler.post(new Runnable() {
			public void run() {
				responseHandler.onStart();
			}
		});
		new Thread() {
			public void run() {
				try {
					post.setEntity(new ProgressEntity(params.getEntity(), handler, responseHandler));
					HttpResponse response = httpClient.execute(post);
					final String content = EntityUtils.toString(response.getEntity(), "UTF-8");
					final int status = response.getStatusLine().getStatusCode();
					handler.post(new Runnable() {
						public void run() {
							if (status < 300) {
								responseHandler.onSuccess(content);
							} else {
								responseHandler.onFailure(new HttpResponseException(status, content), content);
							}
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							responseHandler.onFailure(e, String.valueOf(e.getMessage()));
						}
					});
				}
				handler.post(new Runnable() {
					public void run() {
						responseHandler.onFinish();
					}
				});
			}
		}.start();
	}

	/** Counts the bytes of the body as they are written and reports them through onProgress. */
	private static class ProgressEntity extends HttpEntityWrapper {
		private final Handler handler;
		private final AsyncHttpResponseHandler responseHandler;

		ProgressEntity(HttpEntity entity, Handler handler, AsyncHttpResponseHandler responseHandler) {
			super(entity);
			this.handler = handler;
			this.responseHandler = responseHandler;
		}

		@Override
		public void writeTo(OutputStream out) throws IOException {
			final long total = getContentLength();
			final long start = System.currentTimeMillis();
			super.writeTo(new FilterOutputStream(out) {
				long current;

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					out.write(b, off, len);
					current += len;
					final long sent = current;
					final long speed = sent * 1000 / Math.max(1, System.currentTimeMillis() - start);
					handler.post(new Runnable() {
						public void run() {
							responseHandler.onProgress(total, sent, speed);
						}
					});
				}
			});
		}
	}
}
