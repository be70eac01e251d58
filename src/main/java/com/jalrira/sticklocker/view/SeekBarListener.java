/*
 * Mirrors the start, progress-change and stop stages of SeekBar tracking as one interface to
 * implement.
 */
package com.jalrira.sticklocker.view;

import android.widget.SeekBar;

public interface SeekBarListener {
	public void onStartTracking(SeekBar seekBar);
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
	public void onStopTracking(SeekBar seekBar);
}
