package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.OnTextEnteredListener;
import com.jalrira.sticklocker.view.TextInputDialog;

class JsPromptInputListener implements OnTextEnteredListener {
	final WebviewChromeClient owner;
	private final TextInputDialog dialog;

	JsPromptInputListener(WebviewChromeClient owner, TextInputDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onTextEntered(String text) {
		// Text is stored before dismiss so the dismiss callback can return it to the page.
		owner.activity.promptText = text;
		dialog.dismiss();
	}
}
