/*
 * Builds on FontPanel and registers itself as FontPanel's style listener, adding its own scale to
 * the font, text colour and shadow that FontPanel reports before calling the OnFontChangeListener.
 * The size bar changes scale and sends the style with FontPanel's current fontPath, textColor and
 * shadowColor fields. Alignment clicks are handled here by their "align" tag, and all other clicks
 * go to FontPanel. Both listeners must be set before the user touches the panel.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;

/**
 * The free text sticker's panel: FontPanel's font, text colour and shadow tabs, and under them a
 * size bar and the alignment of the last line, whose choices follow the text's orientation (left,
 * centre and right for a row, top and bottom for a column). A change of font, colour, shadow or
 * size goes to the OnFontChangeListener as the whole style, a chosen alignment to the
 * OnAlignChangeListener.
 */
public class TextStylePanel extends FontPanel implements FontPanelStyleListener,
		SeekBar.OnSeekBarChangeListener {
	/** Indexed by the alignment value: 0 left, 1 centre, 2 right, 3 top, 4 bottom. */
	private static final int[] ALIGN_IDS = { R.id.align_left, R.id.align_center, R.id.align_right,
			R.id.align_top, R.id.align_bottom };
	private OnFontChangeListener fontListener;
	private OnAlignChangeListener alignListener;
	private SeekBar scaleBar;
	private float scale = 1;

	public TextStylePanel(Context context) {
		super(context);
		setListener(this);
		scaleBar = (SeekBar) getView().findViewById(R.id.text_scale_bar);
		scaleBar.setOnSeekBarChangeListener(this);
		for (int id : ALIGN_IDS) {
			// Alignment buttons use this panel's onClick, which tells them apart from FontPanel's
			// controls by tag.
			getView().findViewById(id).setOnClickListener(this);
		}
		// Starts with the row choices shown.
		setOrientation(0);
	}

	public void setOnFontChangeListener(OnFontChangeListener listener) {
		fontListener = listener;
	}

	public void setOnAlignChangeListener(OnAlignChangeListener listener) {
		alignListener = listener;
	}

	public void setScale(float maxScale, float scale) {
		this.scale = scale;
		scaleBar.setMax((int) (maxScale * 100));
		// maxScale 2 gives 200 steps, and scale 1.5 gives progress 150.
		scaleBar.setProgress((int) (scale * 100));
	}

	/** Marks the given alignment as the chosen one. */
	public void setAlignment(int align) {
		for (int i = 0; i < ALIGN_IDS.length; i++) {
			// A value outside 0-4 leaves no button selected.
			getView().findViewById(ALIGN_IDS[i]).setSelected(i == align);
		}
	}

	/** Shows the alignments of a row of text (0) or of a column (1). */
	public void setOrientation(int orientation) {
		for (int i = 0; i < ALIGN_IDS.length; i++) {
			// Orientation 0 shows indices 0-2 and hides 3-4; any other value does the reverse.
			getView().findViewById(ALIGN_IDS[i]).setVisibility(
					(i < 3) == (orientation == 0) ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		if ("align".equals(view.getTag())) {
			for (int i = 0; i < ALIGN_IDS.length; i++) {
				// A view tagged "align" whose id isn't in ALIGN_IDS does nothing.
				if (ALIGN_IDS[i] == view.getId()) {
					setAlignment(i);
					alignListener.setAlignment(i);
				}
			}
		} else {
			super.onClick(view);
		}
	}

	@Override
	public void onStyleChanged(String fontPath, int textColor, int shadowColor) {
		// Sends the panel's stored scale, since FontPanel reports no size.
		fontListener.applyStyle(fontPath, scale, textColor, shadowColor);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// As FontColorPanel's size bar: a hundredth a step, and at least 0.6.
			scale = Math.max(progress / 100f, 0.6f);
			fontListener.applyStyle(fontPath, scale, textColor, shadowColor);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
