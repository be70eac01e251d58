/*
 * Called only for user moves of either bar, with both current values.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives a picture sticker's scale and alpha (0-255) from its panel.
 */
public interface ImageStickerListener {
	void onScaleAlphaChange(float scale, int alpha);
}
