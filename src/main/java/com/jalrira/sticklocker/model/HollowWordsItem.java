/*
 * Adds the hollow words sticker's two text lines to the shared sticker state.
 */
package com.jalrira.sticklocker.model;

/**
 * Hollow words sticker: its top line (text) and bottom line (subText).
 */
public class HollowWordsItem extends BaseStyle {
	public String text;
	public String subText;
}
