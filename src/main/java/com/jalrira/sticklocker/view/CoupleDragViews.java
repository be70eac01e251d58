/*
 * Image view the user drags inside its parent. On each move it shifts itself with layout(), clamps
 * the new box and posts the new left edge to a handler as message 1. Once the right edge passes a
 * midpoint threshold it posts 21 and removes queued 1 messages; releasing short of that threshold
 * posts 12. The handler is either passed in or created on the main looper, and maxX is fixed when
 * the view is built. After disable() the view ignores touches, and nothing in this class turns
 * them back on.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalrira.sticklocker.fontstyle.DensityUtil;

/**
 * Draggable image that reports its left edge to the handler while moving. Dragging is clamped
 * between the parent's left edge and maxX, keeping the view's width.
 * Inflated from a layout, it gets a handler of its own, which no lock listens to.
 */
public class CoupleDragViews extends ImageView {
    private int left, right, top, bottom;
    /**
     * downX/downY hold the press point in view coordinates and touchX/touchY the latest event
     * point; maxX is the furthest the right edge may go, in parent pixels.
     */
    private int downX = 0, downY = 0, touchX, touchY, maxX;
    private boolean enabled = true;
    private Handler handler;
    private Context context;

    public CoupleDragViews(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        this.context = context;
        initBounds();
    }

    public CoupleDragViews(Context context, AttributeSet attr) {
        super(context, attr);
        this.handler = new Handler(context.getMainLooper());
        this.context = context;
        initBounds();
    }

    public CoupleDragViews(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.handler = new Handler(context.getMainLooper());
        this.context = context;
        initBounds();
    }

    private void initBounds() {
        // Screen width minus DensityUtil.dip2px(context, 20), computed once at construction, so a
        // later change in display width is not picked up.
        maxX = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(context, 20.0F);
    }

    public void disable() {
        enabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Either the local flag from disable() or the View's own enabled state stops dragging;
        // returning false lets the event go to the parent.
        if (!enabled || !isEnabled())
            return false;
        int action = event.getAction();
        // Event coordinates are relative to this view, so once layout() moves the view under the
        // finger the next delta shrinks; measuring from the press point keeps the view tracking
        // the finger.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int dX = touchX - downX;
                int dY = touchY - downY;
                left = getLeft() + dX;
                top = getTop() + dY;
                right = getRight() + dX;
                bottom = getBottom() + dY;
                // A zero move skips clamping, layout and messages; left and right then just equal
                // the current bounds.
                if (dX == 0 && dY == 0)
                    break;
                // Horizontal clamps keep the width: with width 180 and maxX 1020, a right edge of
                // 1100 becomes right 1020, left 840.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (right > maxX) {
                    right = maxX;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                // The limit is the view's own height, so with top clamped at 0 any downward offset
                // is pulled back and the view stays at the top.
                if (bottom > getHeight()) {
                    bottom = getHeight();
                    top = bottom - getHeight();
                }
                layout(left, top, right, bottom);
                // Message 1 carries the clamped left edge in arg1 and is sent on every non-zero
                // move.
                Message msg = new Message();
                msg.arg1 = left;
                msg.what = 1;
                handler.sendMessage(msg);
                // Threshold is half of maxX plus a tenth of the width: maxX 1020 and width 180
                // give 510 + 18 = 528. Removing what=1 after sending 21 drops any position update
                // still queued, including the one just sent.
                if (right >= maxX/ 2 + getWidth() / 10) {
                    handler.sendEmptyMessage(21);
                    handler.removeMessages(1);
                }
                downX = touchX - dX;// resetting what would otherwise
                // be double the delta
                downY = touchY - dY;// for move events.
                break;
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                // Uses right from the last move; with no move since construction it is still 0, so
                // a plain tap posts 12.
                if (right < maxX/ 2 + getWidth() / 10) {
                    handler.sendEmptyMessage(12);
                }
                break;
        }
        // Returning true for every action, DOWN included, is what keeps MOVE and UP events coming
        // to this view.
        return true;
    }
}
