package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen on starts and screen off (the other action it is registered for) stops the
 * second-by-second redraw of a clock or timer sticker.
 */
class ScreenStateReceiver extends BroadcastReceiver {
	private TimeStickerView timeView;
	private TimerStickerView timerView;

	ScreenStateReceiver(TimeStickerView view) {
		this.timeView = view;
	}

	ScreenStateReceiver(TimerStickerView view) {
		this.timerView = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean on = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
		if (timeView != null) {
			if (on) {
				timeView.startTicking();
			} else {
				timeView.stopTicking();
			}
		} else if (on) {
			timerView.startRefresh();
		} else {
			timerView.stopRefresh();
		}
	}
}
