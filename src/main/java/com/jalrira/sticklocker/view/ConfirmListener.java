/*
 * Single callback that ConfirmDialog fires when its confirm button is pressed.
 */
package com.jalrira.sticklocker.view;

/**
 * 确认回调
 */
public interface ConfirmListener {
	public void onConfirm();
}
