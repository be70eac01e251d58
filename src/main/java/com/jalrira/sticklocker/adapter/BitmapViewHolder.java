/*
 * Keeps a grid cell's image view so recycled cells skip the lookup.
 */
package com.jalrira.sticklocker.adapter;

import com.jalrira.sticklocker.view.FullWidthImageView;

class BitmapViewHolder {
	FullWidthImageView image;
	final BitmapAdapter adapter;
	BitmapViewHolder(BitmapAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
