/*
 * scale is the panel's current size, from setScale or the size bar.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives TextStylePanel's font, scale, text colour and shadow colour on every change.
 */
public interface OnFontChangeListener {
	void applyStyle(String fontPath, float scale, int color, int shadowColor);
}
