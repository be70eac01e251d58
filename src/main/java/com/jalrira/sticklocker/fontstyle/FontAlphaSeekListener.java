/*
 * Turns drags on the alpha bar into an alpha value for the slot chosen by isFontMode, sharing that
 * switch with the scale bar, and reports both alphas.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

class FontAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final FontColorPanel panel;
	FontAlphaSeekListener(FontColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags count, so setAlphas moving the bar does not echo back to the listener.
		if (fromUser) {
			if (panel.isFontMode) {
				panel.fontAlpha = progress;
			} else {
				panel.fontAlphaAlt = progress;
			}
			panel.listener.onAlphaChanged(panel.fontAlpha, panel.fontAlphaAlt);
		}
	
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	
	}
}
