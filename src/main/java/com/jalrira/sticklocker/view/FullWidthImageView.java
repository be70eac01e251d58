/*
 * Overrides measuring only: for an image with a known width, it takes the offered width and scales
 * the height to match.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView as wide as its row, with the height that keeps its image's aspect ratio.
 */
public class FullWidthImageView extends ImageView {

	public FullWidthImageView(Context context) {
		super(context);
	}

	public FullWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// With no drawable, or one with no intrinsic width, measuring falls back to ImageView,
		// which also avoids a division by zero.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// A 1000 by 500 image in a 720 px row measures 720 by 360, and integer division drops any
		// fraction.
		setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
	}
}
