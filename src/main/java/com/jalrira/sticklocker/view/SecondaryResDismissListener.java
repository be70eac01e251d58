/*
 * Default secondary-button handler for a resource-id title; a click only dismisses the
 * MessageDialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

class SecondaryResDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	SecondaryResDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
