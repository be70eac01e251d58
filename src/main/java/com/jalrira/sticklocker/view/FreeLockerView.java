/*
 * Fills whatever size its parent offers and watches touches. Down records the start point, and up
 * measures the straight-line distance back to it, calling the listener's onOpen when that distance
 * is at least 100 dp. setListener must be called before the first swipe.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.listener.LifecycleListener;

/**
 * The free lock: no secret; a swipe of at least 100 dp in any direction anywhere on the screen
 * unlocks.
 */
public class FreeLockerView extends View {
    private LifecycleListener listener;
    private float downX;
    private float downY;

    public FreeLockerView(Context context) {
        super(context);
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are and ignores the mode, so even a wrap_content parent
        // gets the full space it offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) >= DensityUtil.dip2px(getContext(), 100)) {
            listener.onOpen();
        }
        return true;
    }
}
