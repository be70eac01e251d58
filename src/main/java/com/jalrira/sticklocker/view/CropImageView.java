/*
 * An ImageView inflated from a layout; setBitmap simply hands the bitmap to setImageBitmap, and
 * the class keeps no state of its own.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The wallpaper editor's picture: shows the bitmap being filtered.
 */
public class CropImageView extends ImageView {

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}
}
