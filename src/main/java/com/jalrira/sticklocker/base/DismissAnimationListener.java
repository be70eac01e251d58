/*
 * Attached to the background's exit fade by AnimatedDialog.dismiss. When the fade ends it closes
 * the window through superDismiss and then notifies the dialog's DismissListener, so the listener
 * runs after the window is gone.
 */
package com.jalrira.sticklocker.base;

import android.view.animation.Animation;

/**
 * Animation Listener used when Dialog dismisses
 */
class DismissAnimationListener implements Animation.AnimationListener {
	final AnimatedDialog dialog;

	DismissAnimationListener(AnimatedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.superDismiss();
		dialog.notifyDismissListener();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
