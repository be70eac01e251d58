package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.AltPatternListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives pattern creation: a first choice of at least 4 cells, then a confirmation that must match
 * it.
 */
class CreateGesture12PatternListener implements AltPatternListener {

	CreateGesture12PatternListener(CreateGesture12PasswordActivity l) {
		this.activity = l;
	}

	final CreateGesture12PasswordActivity activity;

	private void resetHint() {
		activity.tipView.setText(R.string.lockpattern_easy_pattern);
	}
	
	@Override
	public void onPatternCellAdded(List pattern) {
		
	}

	@Override
	public void onPatternStart() {
		// Cancel any pending auto-clear so it cannot wipe the pattern now being drawn.
		activity.patternView.removeCallbacks(activity.clearRunnable);
		resetHint();		
	}

	@Override
	public void onPatternCleared() {
		activity.patternView.removeCallbacks(activity.clearRunnable);
	}

	@Override
	public void onPatternDetected(List pattern) {
		// A null pattern is ignored and leaves the stage unchanged.
		if (pattern == null)
			return ;			
		if (activity.step == CreateGesture12Stage.NeedToConfirm
				|| activity.step == CreateGesture12Stage.ConfirmWrong) {
			// The confirm stages require a saved first choice; reaching them without one is a
			// programming error.
			if (activity.themeList == null)
				throw new IllegalStateException(
						"null chosen pattern in stage 'need to confirm");
			// List equality means the same cells in the same order.
			if (activity.themeList.equals(pattern)) {
				activity.setStep(CreateGesture12Stage.ChoiceConfirmed);
			} else { // NeedToConfirm wrong
				activity.setStep(CreateGesture12Stage.ConfirmWrong);
			}
		} else if (activity.step == CreateGesture12Stage.Introduction
				|| activity.step == CreateGesture12Stage.ChoiceTooShort) {
			// Fewer than 4 cells is rejected: 3 cells gives ChoiceTooShort, while 4 is accepted.
			if (pattern.size() < 4) {
				activity.setStep(CreateGesture12Stage.ChoiceTooShort);
			} else { // chosing is valid
				// Stores a copy, independent of the list passed in.
				activity.themeList = new ArrayList<>(pattern);
				activity.setStep(CreateGesture12Stage.FirstChoiceValid);
			}
		} else {
			// FirstChoiceValid and ChoiceConfirmed accept no new pattern.
			throw new IllegalStateException("Unexpected stage " + activity.step
					+ " when " + "entering the pattern.");
		}
	}

}
