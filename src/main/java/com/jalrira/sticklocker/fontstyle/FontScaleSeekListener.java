/*
 * Turns drags on the scale bar into a scale factor for the slot chosen by isFontMode and reports
 * both scales.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

class FontScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
	final FontColorPanel panel;
	FontScaleSeekListener(FontColorPanel panel) {
		this.panel = panel;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			float value = progress * 1.0f / 100.0f;
			// Progress is in hundredths with a floor of 0.6: progress 45 gives 0.45, stored as
			// 0.6, while 150 gives 1.5.
			float realValue = value < 0.6f ? 0.6f : value;
			if (panel.isFontMode) {
				panel.fontScale = realValue;
			} else {
				panel.fontScaleAlt = realValue;
			}
			panel.listener.onFontScaleChanged(panel.fontScale,panel.fontScaleAlt);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
