/*
 * Default tertiary-button handler for a text title; a click only dismisses the MessageDialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

class TertiaryTextDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	TertiaryTextDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
