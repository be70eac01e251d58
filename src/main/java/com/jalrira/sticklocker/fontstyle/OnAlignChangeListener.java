/*
 * Called once per tap on an alignment button, after the panel has marked it selected.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Receives TextStylePanel's alignment of the last line: 0 left, 1 centre, 2 right for a row of
 * text, 3 top, 4 bottom for a column.
 */
public interface OnAlignChangeListener {
	void setAlignment(int align);
}
