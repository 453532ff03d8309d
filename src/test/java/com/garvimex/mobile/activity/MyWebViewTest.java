/*
 * Starts MyWebView with a url extra and checks that its WebView loaded exactly that address, that
 * the header shows the page title, and that only the left header button is visible.
 */
package com.garvimex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garvimex.mobile.Screens;
import com.garvimex.mobile.roadmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

	@Test
	public void loadsUrlAndShowsPageTitleInHeader() {
		String url = "http://api.example/agreement.html";
		MyWebView activity = Robolectric.buildActivity(MyWebView.class,
				new Intent().putExtra("url", url)).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.mywebview);
		// getLastLoadedUrl comes from Robolectric's WebView shadow, which records loadUrl calls
		// rather than fetching anything.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The header is set through setInitHeadStatus(true, false, true, title, ...) to the page title,
		// which Robolectric's WebView reports as the URL.
		assertEquals(url, Screens.text(activity, R.id.txt_title));
		// The left and right buttons follow the visibility flags passed to setInitHeadStatus.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.left_btn).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.right_btn).getVisibility());
	}
}
