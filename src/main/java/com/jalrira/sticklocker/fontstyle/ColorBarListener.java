/*
 * Turns color seek bar movement into the panel's text color: each progress value is stored as
 * owner.color and the full state is sent to styleListener.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.SeekBarListener;

class ColorBarListener implements SeekBarListener {

	final FontStylePanel owner;

	ColorBarListener(FontStylePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onStartTracking(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		owner.color = progress;
		owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
				owner.color, owner.shadowColor);
		// The bar's value matches no preset, so every color circle is unchecked.
		for (int i = 0; i < owner.colorCircles.size(); i++) {
			owner.colorCircles.get(i).setChecked(false);
		}
	}

	@Override
	public void onStopTracking(SeekBar seekBar) {

	}
}
