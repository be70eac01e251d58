/*
 * Callback through which ColorPicker hands each picked ARGB colour to its owner.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives the colour picked in a ColorPicker.
 */
public interface ColorChangeListener {
	void setColor(int color);
}
