/*
 * Adds the timer sticker's title, target and text settings to the shared sticker state.
 */
package com.jalrira.sticklocker.model;

/**
 * Timer sticker: its title and target time ("yyyyMMddHHmmss"); expired marks a target already
 * passed, which the timer counts up from. Text sizes in px.
 */
public class StickerStyle extends BaseStyle {
	public String title;
	public String targetTime;
	public boolean expired;
	public int textColor;
	/**
	 * 255 is fully opaque; textColor starts at 0.
	 */
	public int alpha = 255;
	public int textSize;
	public int timeTextSize;
}
