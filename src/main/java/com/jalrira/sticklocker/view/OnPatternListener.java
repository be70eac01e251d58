/*
 * Callbacks over a pattern gesture built from Cell cells, from start to detection.
 */
package com.jalrira.sticklocker.view;

import java.util.List;

public interface OnPatternListener {
	
	void onPatternStart();
	
	void onPatternCleared();
	
	void onPatternDetected(List<Cell> pattern);
	
	void onPatternCellAdded(List<Cell> pattern);
}
