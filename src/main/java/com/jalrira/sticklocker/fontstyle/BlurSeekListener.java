/*
 * Turns user drags on the blur bar into a 0..1 radius on the panel, e.g. progress 50 becomes 0.5,
 * and reports it.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final FontColorPanel panel;
	BlurSeekListener(FontColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			panel.blurRadius = progress * 1.0f / 100;
			panel.listener.onBlurRadiusChanged(panel.blurRadius);
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
