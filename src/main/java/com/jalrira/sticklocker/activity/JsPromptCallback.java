/*
 * Dismiss hook for a JavaScript prompt: confirms the page's prompt() with the entered text, or
 * cancels it when promptText is still null.
 */
package com.jalrira.sticklocker.activity;

import android.webkit.JsPromptResult;

import com.jalrira.sticklocker.base.DismissListener;

class JsPromptCallback implements DismissListener {
	final WebviewChromeClient owner;
	private final JsPromptResult result;

	JsPromptCallback(WebviewChromeClient owner, JsPromptResult result) {
		super();
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onDismiss() {

		// onJsPrompt clears promptText before showing the dialog, so closing without input yields
		// cancel.
		if (owner.activity.promptText == null) {
			result.cancel();
		} else {
			result.confirm(owner.activity.promptText);
		}
	}
}
