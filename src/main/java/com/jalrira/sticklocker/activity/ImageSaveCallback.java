/*
 * When the long-press image dialog closes, passes the stored image URL to the activity's
 * loadImage, but only if a button has chosen a use.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.base.DismissListener;

class ImageSaveCallback implements DismissListener {
	final WebviewImageLongClickListener owner;
	private final String url;

	ImageSaveCallback(WebviewImageLongClickListener owner, String url) {
		super();
		this.owner = owner;
		this.url = url;

	}

	@Override
	public void onDismiss() {

		if (owner.activity.imageUseType > 0) {

			owner.activity.loadImage(url);
		}
	}
}
