/*
 * Callback interface for font panel edits; every method except onBlurRadiusChanged carries values
 * for both text variants, while blur radius has one value only.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives FontColorPanel's changes. Each pair is (primary text, alternate text), whichever of the
 * two the panel's toggle has selected being the one that changed.
 */
public interface FontPanelListener {
	void onFontPathChanged(String fontPath, String fontPathAlt);

	void onFontScaleChanged(float fontScale, float fontScaleAlt);

	void onFontColorChanged(int fontColor, int fontColorAlt);

	void onShadowColorChanged(int shadowColor, int shadowColorAlt);

	void onAlphaChanged(int fontAlpha, int fontAlphaAlt);

	void onBlurRadiusChanged(float blurRadius);
}
