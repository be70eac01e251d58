/*
 * Click handler for the image dialog's primary "use" button: closes the dialog and records choice
 * 603, which WebviewHandlerCallback treats as opening the image in DiyActivity.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

import com.jalrira.sticklocker.view.MessageDialog;

class ImageUseCancelClickListener implements View.OnClickListener {
	final WebviewImageLongClickListener owner;
	private final MessageDialog dialog;

	ImageUseCancelClickListener(WebviewImageLongClickListener owner,
								MessageDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		
		dialog.dismiss();
		owner.activity.imageUseType = 603;
	}
}
