package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Recounts the unread calls or messages of a phone or SMS sticker when the screen comes on.
 */
class ScreenOnReceiver extends BroadcastReceiver {
	private final PhoneStickerView view;

	ScreenOnReceiver(PhoneStickerView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		view.refreshMissedCalls(context, false);
	}
}
