/*
 * Maps seek bar progress onto a spectrum of eight colours and forwards the three seek bar
 * callbacks to one SeekBarListener, with the blended colour in place of the progress. The bar
 * registers itself as its own change listener in the constructor. Every callback forwards to the
 * listener without a check, so setSeekBarListener must be called before any progress change or
 * touch.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over a colour spectrum. Its SeekBarListener receives, in place of the progress, the
 * ARGB colour under the thumb.
 */
public class ColorPickerSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
	private static final int[] SPECTRUM = { Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK };
	/** Progress steps between two colours of the spectrum. */
	private static final int STEPS = 100;
	private SeekBarListener listener;

	public ColorPickerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Max is 7 * 100 = 700, which gives one hundred steps for each gap between neighbouring
		// colours.
		setMax((SPECTRUM.length - 1) * STEPS);
		setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, SPECTRUM));
		setOnSeekBarChangeListener(this);
	}

	public void setSeekBarListener(SeekBarListener listener) {
		this.listener = listener;
	}

	/** The colour at a progress value, blended between its two neighbours in the spectrum. */
	static int colorAt(int progress) {
		// Clamping the index to 6 makes progress 700 use the last pair at f = 1, so it gives pure
		// black and does not read past the array. For progress 150 the index is 1 and f is 0.5,
		// halfway from red to yellow, which is rgb(255, 128, 0) after rounding.
		int index = Math.min(progress / STEPS, SPECTRUM.length - 2);
		float f = (progress - index * STEPS) / (float) STEPS;
		int from = SPECTRUM[index];
		int to = SPECTRUM[index + 1];
		return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
				Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
				Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		listener.onProgressChanged(seekBar, colorAt(progress), fromUser);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		listener.onStartTracking(seekBar);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		listener.onStopTracking(seekBar);
	}
}
