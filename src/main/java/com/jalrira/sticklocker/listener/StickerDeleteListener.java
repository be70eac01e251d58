package com.jalrira.sticklocker.listener;

import android.view.View;

import com.jalrira.sticklocker.model.BaseStyle;

/**
 * Binds a BaseStyle's settings onto the given container view.
 */
public interface StickerDeleteListener {

	void bindView(BaseStyle base, View container);
	
}
