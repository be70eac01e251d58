package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.SeekBarListener;

/**
 * Treats each picker progress value as a color for the active font color slot, reports both font
 * colors, and clears every preset circle, since a picked color need not match a preset.
 */
class FontColorPickListener implements SeekBarListener {
	final FontColorPanel panel;
	FontColorPickListener(FontColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStartTracking(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// There is no fromUser check, so programmatic picker changes are reported too.
		if (panel.isFontColorSelected) {
			panel.fontColor = progress;
		} else {
			panel.fontColorAlt = progress;
		}
		panel.listener.onFontColorChanged(panel.fontColor, panel.fontColorAlt);
		for (int i = 0; i < panel.colorCircles.size(); i++) {
			((ColorCircle) panel.colorCircles.get(i)).setChecked(false);
		}

	}

	@Override
	public void onStopTracking(SeekBar seekBar) {

	}
}
