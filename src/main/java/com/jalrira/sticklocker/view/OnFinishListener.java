/*
 * Implemented by whatever must react when an operation signals that it has finished.
 */
package com.jalrira.sticklocker.view;

/**
 * Callback with no arguments and no result.
 */
public interface OnFinishListener {
	public void onFinish();
}
