/*
 * Registers itself as FontColorPanel's listener and hides the controls in UNUSED_CONTROLS. Its
 * setters write one value into both the primary and the alternate slot, so the two never differ.
 * Every change callback ignores its arguments and sends all five inherited fields, so the listener
 * always gets the whole current style.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.view.View;

import com.jalrira.sticklocker.R;

/**
 * The panel of the clock, timer and word stickers: FontColorPanel's font, scale, colour, shadow
 * and alpha tabs for one text. The toggles between a primary and an alternate text and the blur
 * bar are hidden, and every change goes to the StickerStyleListener as the whole style.
 */
public class StickerEditor extends FontColorPanel implements FontPanelListener {
	private static final int[] UNUSED_CONTROLS = { R.id.tab_font_option_default,
			R.id.tab_font_option_font, R.id.tab_scale_mode_icon, R.id.tab_scale_alt_mode_icon,
			R.id.tab_color_mode_icon, R.id.tab_color_alt_mode_icon, R.id.tab_shadow_mode_icon,
			R.id.tab_shadow_alt_mode_icon, R.id.bar_blur };
	private StickerStyleListener styleListener;

	public StickerEditor(Context context) {
		super(context);
		setListener(this);
		for (int id : UNUSED_CONTROLS) {
			// Each id must exist in FontColorPanel's layout, or findViewById returns null here.
			getRootView().findViewById(id).setVisibility(View.GONE);
		}
	}

	public void setStyleListener(StickerStyleListener listener) {
		styleListener = listener;
	}

	public void setTextStyle(String fontPath, int color, int shadowColor) {
		setFontPath(fontPath, fontPath, true);
		setFontColor(color, color, true);
		setShadowColor(shadowColor, shadowColor, true);
	}

	public void setAlpha(int alpha) {
		setAlphas(alpha, alpha);
	}

	public void setScale(float maxScale, float scale) {
		setFontScale(maxScale, scale, maxScale, scale, true);
	}

	public View getView() {
		return getRootView();
	}

	private void applyStyle() {
		// styleListener must be set before any control changes, since every change callback ends
		// here.
		styleListener.applyStyle(fontPath, fontScale, fontColor, shadowColor, fontAlpha);
	}

	@Override
	public void onFontPathChanged(String fontPath, String fontPathAlt) {
		applyStyle();
	}

	@Override
	public void onFontScaleChanged(float fontScale, float fontScaleAlt) {
		applyStyle();
	}

	@Override
	public void onFontColorChanged(int fontColor, int fontColorAlt) {
		applyStyle();
	}

	@Override
	public void onShadowColorChanged(int shadowColor, int shadowColorAlt) {
		applyStyle();
	}

	@Override
	public void onAlphaChanged(int fontAlpha, int fontAlphaAlt) {
		applyStyle();
	}

	@Override
	public void onBlurRadiusChanged(float blurRadius) {
	}
}
