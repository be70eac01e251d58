/*
 * Adds the word sticker's text settings to the shared sticker state.
 */
package com.jalrira.sticklocker.model;

/**
 * Word sticker: its text, drawn in one row (orientation 0) or one glyph per line (1), the text
 * size in px (the scale is textSize over the default size), colour and alpha.
 */
public class WordStickerItem extends BaseStyle {
	public String text;
	public int textSize;
	public int orientation;
	/**
	 * Defaults to opaque white; orientation starts at 0, one row.
	 */
	public int textColor = 0xffffffff;
	public int alpha = 255;
}
