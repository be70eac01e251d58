package com.jalrira.sticklocker.listener;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Lets a view ask its host to add a child with params.
 */
public interface ChildViewListener {
	void addChildView(View view, RelativeLayout.LayoutParams layoutParams);
}
