/*
 * Default primary-button handler for a title given as text; it only dismisses the MessageDialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

/**
 * 消息对话框主监听
 */
class PrimaryTextDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	PrimaryTextDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
