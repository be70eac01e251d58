/*
 * Drives the two-step pattern setup: a first entry of at least four cells becomes the chosen
 * pattern, and a later entry is compared against it. Each transition goes through
 * activity.setStage, while the stage and chosenPattern fields are read and written directly on the
 * shared activity.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.AltPatternListener;

import java.util.ArrayList;
import java.util.List;

class CreateGesture12PatternListener implements AltPatternListener {

	CreateGesture12PatternListener(CreateGesture12PasswordActivity activity) {
		this.activity = activity;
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
		// Cancels any pending clearRunnable so a queued clear cannot wipe the pattern being drawn
		// now.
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
		// Both confirm stages compare with List.equals, so the same cells must come in the same
		// order; the same cells traced in reverse count as wrong.
		if (activity.stage == CreateGesture12Stage.NeedToConfirm
				|| activity.stage == CreateGesture12Stage.ConfirmWrong) {
			if (activity.chosenPattern == null)
				throw new IllegalStateException(
						"null chosen pattern in stage 'need to confirm");
			if (activity.chosenPattern.equals(pattern)) {
				activity.setStage(CreateGesture12Stage.ChoiceConfirmed);
			} else { // NeedToConfirm wrong
				activity.setStage(CreateGesture12Stage.ConfirmWrong);
			}
		} else if (activity.stage == CreateGesture12Stage.Introduction
				|| activity.stage == CreateGesture12Stage.ChoiceTooShort) {
			// Three cells give ChoiceTooShort and four give FirstChoiceValid.
			if (pattern.size() < 4) {
				activity.setStage(CreateGesture12Stage.ChoiceTooShort);
			} else { // chosing is valid
				// Copied into a new list so the stored choice does not share the list object the
				// view passed in.
				activity.chosenPattern = new ArrayList<>(pattern);
				activity.setStage(CreateGesture12Stage.FirstChoiceValid);
			}
		} else {
			// Input in any other stage, such as FirstChoiceValid or ChoiceConfirmed, throws.
			throw new IllegalStateException("Unexpected stage " + activity.stage
					+ " when " + "entering the pattern.");
		}
	}

}
