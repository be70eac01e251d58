/*
 * Receives the full style state each time any part changes.
 */
package com.jalrira.sticklocker.fontstyle;

public interface StyleChangeListener {
	public void onStyleChanged(String font, String text, int color,
			int shadowColor);
}
