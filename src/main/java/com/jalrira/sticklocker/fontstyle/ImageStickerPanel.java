/*
 * Inflates its layout once, registers itself on both bars and reports only user drags, so
 * setValues can load a sticker's values without echoing them back. setListener must be called
 * before the user can move a bar.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;

/**
 * The picture sticker's panel: a size bar (a hundredth of the picture's own size a step, at least
 * a tenth) and an opacity bar (0-255). Each move of either goes to the ImageStickerListener with
 * both values.
 */
public class ImageStickerPanel implements SeekBar.OnSeekBarChangeListener {
	private View rootView;
	private SeekBar scaleBar;
	private SeekBar alphaBar;
	private ImageStickerListener listener;

	public ImageStickerPanel(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.image_sticker_edit_layout, null);
		scaleBar = (SeekBar) rootView.findViewById(R.id.shape_scale_seekbar);
		alphaBar = (SeekBar) rootView.findViewById(R.id.alpha_seekbar);
		scaleBar.setOnSeekBarChangeListener(this);
		alphaBar.setOnSeekBarChangeListener(this);
	}

	public void setListener(ImageStickerListener listener) {
		this.listener = listener;
	}

	public void setValues(float maxScale, float scale, int alpha) {
		// Scales are held as hundredths: maxScale 2.5 gives 250 steps and scale 1.2 gives progress
		// 120; the cast truncates, so 1.234 becomes 123.
		scaleBar.setMax((int) (maxScale * 100));
		scaleBar.setProgress((int) (scale * 100));
		alphaBar.setProgress(alpha);
	}

	public View getView() {
		return rootView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Reads both bars rather than only the moved one; progress 5 reports scale 0.1,
			// progress 150 reports 1.5.
			listener.onScaleAlphaChange(Math.max(scaleBar.getProgress(), 10) / 100f,
					alphaBar.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
