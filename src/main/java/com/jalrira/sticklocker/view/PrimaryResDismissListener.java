/*
 * Default primary-button handler for a title given as a resource id; it only dismisses the
 * MessageDialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

/**
 * 通用对话框主要控件回调类
 */
class PrimaryResDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	PrimaryResDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
