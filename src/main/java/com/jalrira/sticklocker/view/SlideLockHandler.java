/*
 * Handles a SlideLockView's slide messages, and both codes read the slider's top-left corner from
 * arg1/arg2. Message 0 only swaps the slider background between the active and normal bitmaps,
 * depending on whether the slider overlaps the target. Message 1 does the same swap and also
 * settles the outcome: a hit unlocks through the listener, and a miss snaps the slider back to its
 * starting position.
 */
package com.jalrira.sticklocker.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsoluteLayout;

class SlideLockHandler extends Handler {

    final SlideLockView view;

    SlideLockHandler(SlideLockView view) {
        this.view = view;
    }

    /**
     * Scratch fields that every message sets before reading them, so nothing is carried from one
     * message to the next.
     */
    int x;
    int y;
    int centerX, centerY;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            x = msg.arg1;
            y = msg.arg2;
            // Converts the top-left corner to the slider's center: x 100 with a width of 90 gives
            // 145.
            centerX = x + view.slider.getWidth() / 2;
            centerY = y + view.slider.getHeight() / 2;
            // Both boxes use two thirds of the slider size, with integer division first: a width
            // of 90 gives 60, and a width of 100 gives 66.
            if (view.isOverlapping(centerX, centerY,
                    view.slider.getWidth() / 3 * 2,
                    view.slider.getHeight() / 3 * 2,
                    view.targetX, view.targetY,
                    view.slider.getWidth() / 3 * 2,
                    view.slider.getHeight() / 3 * 2)) {
                view.slider
                        .setBackgroundDrawable(new BitmapDrawable(
                                view.activeBitmap));
            } else {
                view.slider
                        .setBackgroundDrawable(new BitmapDrawable(
                                view.normalBitmap));
            }
            break;
        case 1:
            x = msg.arg1;
            y = msg.arg2;
            centerX = x + view.slider.getWidth() / 2;
            centerY = y + view.slider.getHeight() / 2;
            if (view.isOverlapping(centerX, centerY,
                    view.slider.getWidth() / 3 * 2,
                    view.slider.getHeight() / 3 * 2,
                    view.targetX, view.targetY,
                    view.slider.getWidth() / 3 * 2,
                    view.slider.getHeight() / 3 * 2)) {
                view.slider
                        .setBackgroundDrawable(new BitmapDrawable(
                                view.activeBitmap));
                // The unlock fires only on message 1, never on message 0.
                view.unlockListener.onOpen();
            } else {
                view.slider
                        .setBackgroundDrawable(new BitmapDrawable(
                                view.normalBitmap));
                // A miss returns the slider to its initial position, taken from entries 0 and 1 of
                // getInitialPosition().
                view.slider
                        .setLayoutParams(new AbsoluteLayout.LayoutParams(
                                view.sliderSize,
                                view.sliderSize,
                                view.slider.getInitialPosition()
                                        .get(0),
                                view.slider.getInitialPosition()
                                        .get(1)));
            }
            break;
        }
    }
}
