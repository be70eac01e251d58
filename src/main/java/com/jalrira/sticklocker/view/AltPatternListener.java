package com.jalrira.sticklocker.view;

import java.util.List;

public interface AltPatternListener
{
	void onPatternStart();

	void onPatternCleared();

	void onPatternDetected(List<Cell2> pattern);


	void onPatternCellAdded(List<Cell2> pattern);
}
