/*
 * Adds the weather sticker's city and text settings to the shared sticker state.
 */
package com.jalrira.sticklocker.model;

/**
 * Weather sticker: the city whose weather it shows, its style (0-6), the text size in px (0 is the
 * default size), colour and alpha.
 */
public class WeatherStickerItem extends BaseStyle {
	public String city;
	public int style;
	public int textSize;
	/**
	 * Defaults to opaque white, and alpha to 255, fully opaque.
	 */
	public int textColor = 0xffffffff;
	public int alpha = 255;
}
