/*
 * alpha is FontColorPanel's fontAlpha, sent with the other four fields on every change.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives the whole style from a sticker's StickerEditor whenever one of its controls changes.
 */
public interface StickerStyleListener {
	void applyStyle(String fontPath, float scale, int textColor, int shadowColor, int alpha);
}
