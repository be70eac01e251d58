/*
 * Touch listener for the main screen that returns false, so it never consumes an event and the
 * view handles touches normally.
 */
package com.jalrira.sticklocker.activity;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    NoOpTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
