/*
 * Click handler for the image dialog's tertiary "save to album" button: closes the dialog and
 * records choice 602, which WebviewHandlerCallback answers by saving the image to the album.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

import com.jalrira.sticklocker.view.MessageDialog;

class ImageUseClickListener implements View.OnClickListener {
	final WebviewImageLongClickListener owner;
	private final MessageDialog dialog;

	ImageUseClickListener(WebviewImageLongClickListener owner,
						  MessageDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		owner.activity.imageUseType = 602;
	}
}
