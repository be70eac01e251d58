package com.jalrira.sticklocker.listener;

import android.view.View;

import com.jalrira.sticklocker.model.BaseStyle;

/**
 * Binds a BaseStyle's settings onto the given container view.
 */
public interface ThemeViewListener {

	void bindView(BaseStyle base, View container);
	
}
