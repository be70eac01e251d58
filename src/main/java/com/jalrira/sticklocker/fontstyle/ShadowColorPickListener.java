/*
 * Treats each shadow picker progress value as a color for the active shadow slot, reports both
 * shadow colors, and clears every preset shadow circle.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.SeekBarListener;

class ShadowColorPickListener implements SeekBarListener {
	final FontColorPanel panel;
	ShadowColorPickListener(FontColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onStartTracking(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// There is no fromUser check, so programmatic picker changes are reported too.
		if (panel.isShadowColorSelected) {
			panel.shadowColor = progress;
		} else {
			panel.shadowColorAlt = progress;
		}
		panel.listener.onShadowColorChanged(panel.shadowColor, panel.shadowColorAlt);
		for (int i = 0; i < panel.shadowCircles.size(); i++) {
			((ColorCircle) panel.shadowCircles.get(i)).setChecked(false);
		}

	}

	@Override
	public void onStopTracking(SeekBar seekBar) {

	}
}
