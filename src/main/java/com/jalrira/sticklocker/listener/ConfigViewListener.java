package com.jalrira.sticklocker.listener;

import android.view.View;

import com.jalrira.sticklocker.model.ThemeBase;

/**
 * Told when the user deletes a lock in the DIY editor: the lock's model and its view.
 */
public interface ConfigViewListener {

	void onDelete(ThemeBase lock, View lockView);
	
}
