/*
 * Input callback of the prompt dialog: stores the entered text in the activity before closing the
 * dialog, so the dismiss hook JsPromptCallback can confirm the prompt with it.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.OnCityChosenListener;
import com.jalrira.sticklocker.view.PasswordInputDialog;

class JsPromptInputListener implements OnCityChosenListener {
	final WebviewChromeClient owner;
	private final PasswordInputDialog dialog;

	JsPromptInputListener(WebviewChromeClient owner, PasswordInputDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onCityChosen(String text) {
		owner.activity.promptText = text;
		dialog.dismiss();
	}
}
