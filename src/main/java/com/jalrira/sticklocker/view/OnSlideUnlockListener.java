/*
 * Callback fired once a slide gesture has unlocked, with no arguments.
 */
package com.jalrira.sticklocker.view;

public interface OnSlideUnlockListener {

    void onUnlock();
}
