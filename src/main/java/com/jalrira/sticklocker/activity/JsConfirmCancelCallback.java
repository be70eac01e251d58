/*
 * Dismiss hook for a JavaScript confirm dialog: unless the OK button set the activity's okClick
 * flag, the page's confirm() is answered as cancelled.
 */
package com.jalrira.sticklocker.activity;

import android.webkit.JsResult;

import com.jalrira.sticklocker.base.DismissListener;

class JsConfirmCancelCallback implements DismissListener {
	final WebviewChromeClient owner;
	private final JsResult result;

	JsConfirmCancelCallback(WebviewChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onDismiss() {
		// onJsConfirm resets okClick to false before each dialog, so an earlier OK does not carry
		// over.
		if (!owner.activity.okClick) {

			result.cancel();
		}
	}
}
