package com.jalrira.sticklocker.listener;

import android.view.View;

import com.jalrira.sticklocker.model.ThemeBase;

/**
 * Binds a ThemeBase's settings onto the given container view.
 */
public interface LockDeleteListener {

	void bindView(ThemeBase base, View container);
	
}
