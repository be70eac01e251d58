/*
 * Receives the non-empty word confirmed in WordPickerView.
 */
package com.jalrira.sticklocker.fontstyle;

public interface WordSelectListener {
	public void onWordSelected(String word);
}
