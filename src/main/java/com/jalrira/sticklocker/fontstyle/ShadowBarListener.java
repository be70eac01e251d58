/*
 * Turns shadow seek bar movement into the panel's shadow color: each progress value is stored as
 * owner.shadowColor and the full state is sent to styleListener.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.SeekBarListener;

class ShadowBarListener implements SeekBarListener {

	final FontStylePanel owner;

	ShadowBarListener(FontStylePanel fontStylePanel) {
		this.owner = fontStylePanel;
	}

	@Override
	public void onStartTracking(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		owner.shadowColor = progress;
		owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
				owner.color, owner.shadowColor);
		// The bar's value matches no preset, so every shadow circle is unchecked.
		for (int i = 0; i < owner.shadowCircles.size(); i++) {
			owner.shadowCircles.get(i).setChecked(false);
		}
	}

	@Override
	public void onStopTracking(SeekBar seekBar) {

	}
}
