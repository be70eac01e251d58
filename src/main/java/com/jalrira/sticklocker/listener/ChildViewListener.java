package com.jalrira.sticklocker.listener;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Lets a view that was moved or resized ask its host to give it new layout params.
 */
public interface ChildViewListener {
	void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams);
}
