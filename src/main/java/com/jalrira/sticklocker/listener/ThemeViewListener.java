package com.jalrira.sticklocker.listener;

import android.view.View;

import com.jalrira.sticklocker.model.BaseStyle;

/**
 * Told when the user deletes a sticker: the sticker's model and its view.
 */
public interface ThemeViewListener {

	void onDelete(BaseStyle sticker, View stickerView);
	
}
