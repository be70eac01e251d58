/*
 * Runs the two-step pattern setup: an entry of four or more cells is kept as the chosen pattern,
 * and a later entry must match it. Transitions go through activity.setStage, while this listener
 * reads and writes the activity's stage and chosenPattern fields directly.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.OnPatternListener;

import java.util.ArrayList;
import java.util.List;

class CreateGesturePatternListener implements OnPatternListener {

	CreateGesturePatternListener(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	final CreateGesturePasswordActivity activity;

	private void resetHint() {
		activity.tipView.setText(R.string.lockpattern_easy_pattern);
	}
	
	@Override
	public void onPatternCellAdded(List pattern) {
		
	}

	@Override
	public void onPatternStart() {
		// Removes a pending clearRunnable so it cannot erase the pattern the user has just begun.
		activity.patternView.removeCallbacks(activity.clearRunnable);
		resetHint();		
	}

	@Override
	public void onPatternCleared() {
		activity.patternView.removeCallbacks(activity.clearRunnable);
	}

	@Override
	public void onPatternDetected(List pattern) {
		if (pattern == null)
			return ;			
		// List.equals requires the same cells in the same order, so a reversed trace of the chosen
		// cells gives ConfirmWrong.
		if (activity.stage == CreateGestureStage.NeedToConfirm
				|| activity.stage == CreateGestureStage.ConfirmWrong) {
			if (activity.chosenPattern == null)
				throw new IllegalStateException(
						"null chosen pattern in stage 'need to confirm");
			if (activity.chosenPattern.equals(pattern)) {
				activity.setStage(CreateGestureStage.ChoiceConfirmed);
			} else { // NeedToConfirm wrong
				activity.setStage(CreateGestureStage.ConfirmWrong);
			}
		} else if (activity.stage == CreateGestureStage.Introduction
				|| activity.stage == CreateGestureStage.ChoiceTooShort) {
			// A three-cell entry gives ChoiceTooShort; four cells is the smallest valid choice.
			if (pattern.size() < 4) {
				activity.setStage(CreateGestureStage.ChoiceTooShort);
			} else { // chosing is valid
                // A new list is built so the stored choice is not the list object passed in by the
                // view.
                activity.chosenPattern = new ArrayList<>(pattern);
				activity.setStage(CreateGestureStage.FirstChoiceValid);
			}
		} else {
			// Entries arriving in FirstChoiceValid or ChoiceConfirmed end up here and throw.
			throw new IllegalStateException("Unexpected stage " + activity.stage
					+ " when " + "entering the pattern.");
		}
	}

}
