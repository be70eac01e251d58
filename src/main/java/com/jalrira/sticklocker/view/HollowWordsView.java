/*
 * Renders the two lines into a new bitmap that becomes the sticker image, then lets the base
 * sticker place it. setItem copies the words out of the model. When the top line is empty, setItem
 * draws nothing and, if controls are showing, opens the editor instead. The paints are built anew
 * on each redraw, so the text size and stroke follow the current resources and density.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.model.HollowWordsItem;

/**
 * Hollow words sticker: two lines drawn as white outlines, the top one big and the bottom one
 * smaller under it, both centred. A tap, or a new sticker without words, opens the two-line
 * editor, whose words come back through HollowWordsChangeListener.
 */
public class HollowWordsView extends BaseStickerView<HollowWordsItem> {
	String topText;
	String bottomText;
	HollowWordsItem wordModel;

	public HollowWordsView(Context context) {
		super(context, false);
	}

	public void setItem(HollowWordsItem item) {
		stickerInfo = item;
		wordModel = item;
		topText = item.text;
		bottomText = item.subText;
		if (!TextUtils.isEmpty(topText)) {
			updateWords();
			updateLayout();
		} else if (showControls) {
			showToolbar();
		}
	}

	/** Draws the two lines; an empty bottom line takes no room. */
	void updateWords() {
		Paint top = outlinePaint(R.dimen.hollow_top_size);
		Paint bottom = outlinePaint(R.dimen.hollow_bottom_size);
		String below = TextUtils.isEmpty(bottomText) ? "" : bottomText;
		Paint.FontMetrics topMetrics = top.getFontMetrics();
		Paint.FontMetrics bottomMetrics = bottom.getFontMetrics();
		float topHeight = topMetrics.descent - topMetrics.ascent;
		// Each line's height runs from the font's ascent to its descent. With an empty bottom
		// line, the bitmap is only as tall as the top line plus the stroke.
		float bottomHeight = below.isEmpty() ? 0 : bottomMetrics.descent - bottomMetrics.ascent;
		// The outline reaches half its width past the letters on each side.
		float stroke = top.getStrokeWidth();
		float width = Math.max(top.measureText(topText), bottom.measureText(below)) + stroke;
		// The + 1 on each side covers the fraction that the int casts drop.
		stickerImage = Bitmap.createBitmap((int) width + 1, (int) (topHeight + bottomHeight + stroke) + 1,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(stickerImage);
		// x is the centre because the paints align text to the centre. Each baseline sits one
		// ascent below its line's top, shifted down by half a stroke so the outline's top is not
		// clipped.
		canvas.drawText(topText, width / 2, stroke / 2 - topMetrics.ascent, top);
		// The bottom line's top starts where the top line's descent ends.
		canvas.drawText(below, width / 2, stroke / 2 + topHeight - bottomMetrics.ascent, bottom);
	}

	/** Places the words with their top-left where the model keeps it. */
	void updateLayout() {
		placeSticker();
	}

	@Override
	void showToolbar() {
		HollowWordsDialog dialog = new HollowWordsDialog(getContext());
		dialog.setListener(new HollowWordsChangeListener(this));
		dialog.showWithValues(topText, bottomText);
	}

	private Paint outlinePaint(int sizeId) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5f));
		paint.setColor(Color.WHITE);
		paint.setTextSize(getResources().getDimension(sizeId));
		paint.setTextAlign(Paint.Align.CENTER);
		return paint;
	}
}
