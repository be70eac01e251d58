package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Replacement of JazzyViewPager's OutlineContainer: the frame that holds one page when outlines are
 * on. This replacement draws no outline.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
