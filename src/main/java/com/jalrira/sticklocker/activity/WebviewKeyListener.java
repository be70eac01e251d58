/*
 * Maps the hardware back key to WebView history: on key-down it goes back one page when possible
 * and consumes the event.
 */
package com.jalrira.sticklocker.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

class WebviewKeyListener implements View.OnKeyListener {
	final WebviewActivity activity;
	private final WebView webView;

	WebviewKeyListener(WebviewActivity activity, WebView webView) {
		super();
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN) {

			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:

					if (webView.canGoBack()) {
						webView.goBack();
						consumed = true;
					}

					break;

				default:

					break;
			}
		}

		// Stays false when there is no history or for other keys, so the key is passed on.
		return consumed;
	}
}
