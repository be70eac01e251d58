/*
 * Runnable that wipes the pattern currently drawn on the activity's pattern view.
 */
package com.jalrira.sticklocker.activity;

class CreateGesture12ClearRunnable implements Runnable {

	CreateGesture12ClearRunnable(CreateGesture12PasswordActivity activity) {
		this.activity = activity;
	}

	final CreateGesture12PasswordActivity activity;
	@Override
	public void run() {
		activity.patternView.clearPattern();		
	}

}
