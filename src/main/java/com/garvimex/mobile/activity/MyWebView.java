/*
 * In-app browser that loads the "url" extra in a WebView with JavaScript, DOM storage and an 8 MB
 * app cache. It keeps link navigation inside the view and shows the progress layout while a page
 * loads. onResume reloads the URL, first adding the shared phone number for one specific page
 * address, and clears history a second later. Back, from the hardware key or the header button,
 * steps through web history before leaving.
 */
package com.garvimex.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.road.R;
import com.umeng.analytics.MobclickAgent;

public class MyWebView extends ParentActivity {

	protected String lsUrl;
	protected String lsTitle;
	protected WebView myWebView;
	protected ImageView leftBtn;
	protected String goodId;

	protected void iniView() {
		super.iniView();
		myWebView = (WebView) findViewById(R.id.mywebview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String separator = "";
		// Appends the phone number only for that page, only when "phone" is not already in the URL
		// and only when a shared phone exists. Because lsUrl is overwritten, later resumes do not
		// append it again.
		if (lsUrl.contains("http://weixin.shipping-app.example/index.php")
				&& !lsUrl.contains("phone")
				&& !"".equals(BaseApplication.sharePhone)) {
			// "page?a=1" becomes "page?a=1&phone=N"; "page" becomes "page?phone=N".
			if (lsUrl.contains("?")) {
				separator = separator + "&";
			} else {
				separator = separator + "?";
			}
			lsUrl = lsUrl + separator + "phone=" + BaseApplication.sharePhone;
		}
		// onResume runs after onCreate, so the first open loads the URL twice.
		myWebView.loadUrl(lsUrl);
		// After one second the back/forward list is cleared, so canGoBack starts from this reload.
		myWebView.postDelayed(new Runnable() {
			@Override
			public void run() {
				myWebView.clearHistory();
			}
		}, 1000);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_regacontent);
		super.onCreate(savedInstanceState);
		leftBtn = (ImageView) findViewById(R.id.left_btn);
		Intent intent = this.getIntent();
		lsUrl = intent.getStringExtra("url");
		goodId = intent.getStringExtra("goodId");
		Log.i("garvimex", lsUrl);
		// 支持Javascript
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.getSettings().setUseWideViewPort(true);
		myWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		myWebView.getSettings().setLoadWithOverviewMode(true);
		// 启用数据库
		myWebView.getSettings().setDomStorageEnabled(true);

		// 设置缓存大小为8M
		myWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		// 设置缓存路径
		String appCachePath = this.getApplicationContext().getCacheDir()
				.getAbsolutePath();
		myWebView.getSettings().setAppCachePath(appCachePath);

		myWebView.getSettings().setAllowFileAccess(true);
		// 启用应用缓存
		myWebView.getSettings().setAppCacheEnabled(true);
		try {
			myWebView.loadUrl(lsUrl);
			// The title here is read right after loading starts; onPageFinished later puts the
			// page's real title in the header.
			lsTitle = myWebView.getTitle();
		} catch (Exception e) {
			MobclickAgent.reportError(this_context, e);
		}
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps back in web history while there is any, and closes the screen only when
				// there is none.
				if (myWebView.canGoBack()) {
					myWebView.goBack();
				} else {
					finish();
				}
			}
		});

		myWebView.setWebViewClient(new WebViewClient() {

			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel(); // 证书无效时停止加载
			}

			// Loads every link in this same view; returning true means the WebView does not handle
			// the URL itself.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progress_layout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progress_layout.setVisibility(View.GONE);
				head_title.setText(view.getTitle());
			}
		});
		setInitHeadStatus(true, false, true, lsTitle, R.color.my_color_1, 0, 0,
				1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clears BaseApplication.sharePhone whenever the key does not step back in history; the
		// header button does not clear it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
			myWebView.goBack();
			return true;
		} else {
			BaseApplication.sharePhone = "";
			return super.onKeyDown(keyCode, event);
		}
	}
}
