/*
 * Callbacks over a pattern gesture built from Cell12 cells, from start to detection.
 */
package com.jalrira.sticklocker.view;

import java.util.List;

public interface AltPatternListener
{
	void onPatternStart();

	void onPatternCleared();

	void onPatternDetected(List<Cell12> pattern);


	void onPatternCellAdded(List<Cell12> pattern);
}
