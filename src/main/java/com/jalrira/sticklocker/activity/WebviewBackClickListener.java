/*
 * Back button of the web screen: steps back through the WebView history, and finishes the activity
 * only when there is no page to return to.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.webkit.WebView;

class WebviewBackClickListener implements View.OnClickListener {
	final WebviewActivity activity;
	private final WebView webView;

	WebviewBackClickListener(WebviewActivity activity, WebView webView) {
		super();
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		
		if (webView.canGoBack()) {
			webView.goBack();
		} else {

			activity.finish();
		}
	}
}
