/*
 * Runnable that clears whatever pattern is currently drawn on the activity's pattern view.
 */
package com.jalrira.sticklocker.activity;

class CreateGesturePasswordClearRunnable implements Runnable {

	CreateGesturePasswordClearRunnable(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	final CreateGesturePasswordActivity activity;
	@Override
	public void run() {
		activity.patternView.clearPattern();		
	}

}
