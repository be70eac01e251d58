/*
 * Callback with no arguments, used to report that an action happened.
 */
package com.jalrira.sticklocker.view;

public interface OnActionListener {
    void onAction();
}
