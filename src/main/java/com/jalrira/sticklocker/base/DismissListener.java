package com.jalrira.sticklocker.base;

/**
 * Callback run once an AnimatedDialog's exit animation has finished and its window has been
 * dismissed.
 */
public interface DismissListener {
	public void onDismiss();
}
