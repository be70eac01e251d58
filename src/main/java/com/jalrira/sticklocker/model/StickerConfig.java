/*
 * Adds the clock sticker's style and text settings to the shared sticker state.
 */
package com.jalrira.sticklocker.model;

/**
 * Clock sticker: styleType 0-11, text colour, alpha and the text sizes in px (the scale is
 * baseTextSize over the default size).
 */
public class StickerConfig extends BaseStyle {
	public int styleType;
	public int color;
	/**
	 * 255 is fully opaque.
	 */
	public int alpha = 255;
	public int baseTextSize;
	public int smallTextSize;
}
