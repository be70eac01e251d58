/*
 * Default tertiary-button handler for a resource-id title; a click only dismisses the
 * MessageDialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

class TertiaryResDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	TertiaryResDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
