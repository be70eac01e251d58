package com.jalrira.sticklocker.activity;

/**
 * Clears the drawn pattern. The listener cancels it on the pattern view when drawing starts or
 * clears.
 */
class CreateGesturePasswordClearRunnable implements Runnable {

	CreateGesturePasswordClearRunnable(CreateGesturePasswordActivity l) {
		this.activity = l;
	}

	final CreateGesturePasswordActivity activity;
	@Override
	public void run() {
		activity.patternView.clearPattern();		
	}

}
