/*
 * Keeps link navigation inside this WebView and remembers the last navigated URL in shareUrl for
 * sharing.
 */
package com.jalrira.sticklocker.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebviewClientImpl extends WebViewClient {
	final WebviewActivity activity;
	
	WebviewClientImpl(WebviewActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.shareUrl = url;
		view.loadUrl(url);
		// Returning true after loadUrl stops the WebView from handling the same URL a second time.
		return true;
	}
}
