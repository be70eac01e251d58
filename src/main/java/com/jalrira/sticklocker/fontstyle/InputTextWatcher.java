/*
 * Watches the panel's input field: after every edit it copies the field's full text into the panel
 * and sends the whole style state to styleListener.
 */
package com.jalrira.sticklocker.fontstyle;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

	private CharSequence lastText;
	private int start;
	private int count;

	final FontStylePanel owner;

	InputTextWatcher(FontStylePanel fontStylePanel) {
		this.owner = fontStylePanel;
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		this.lastText = text;
		// Reads the entire field rather than the changed range, so owner.text always holds the
		// complete text.
		this.owner.text = this.owner.inputText.getText().toString();
		this.owner.styleListener.onStyleChanged(this.owner.fontPath,
				this.owner.text, this.owner.color, this.owner.shadowColor);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
