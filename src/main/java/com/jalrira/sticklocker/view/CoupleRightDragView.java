/*
 * Lets the user drag this image within horizontal bounds of 0 to maxX, moving it with layout() on
 * each move and reporting progress to a Handler. Each move sends what 1 with the gap to maxX.
 * Crossing the leftward threshold sends 21 and drops pending 1 messages, and releasing short of
 * the threshold sends 12. The down point anchors the drag, and disable() stops all handling.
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
 * Mirror of CoupleDragViews for the right half. It reports its distance from maxX and triggers
 * when dragged leftward.
 * Inflated from a layout, it gets a handler of its own, which no lock listens to.
 */
public class CoupleRightDragView extends ImageView {
    private int left, right, top, bottom;
    private int downX = 0, downY = 0, touchX, touchY, maxX;
    /**
     * Only disable() sets this to false; nothing in the class sets it back to true.
     */
    private boolean enabled = true;
    private Handler handler;
    private Context context;

    public CoupleRightDragView(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        this.context = context;
        initBounds();
    }

    public CoupleRightDragView(Context context, AttributeSet attr) {
        super(context, attr);
        // This handler runs on the main looper, so its messages are handled on the UI thread.
        this.handler = new Handler(context.getMainLooper());
        this.context = context;
        initBounds();
    }

    public CoupleRightDragView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.handler = new Handler(context.getMainLooper());
        this.context = context;
        initBounds();
    }

    /**
     * Right limit for dragging: screen width minus 20dp. For example, 1080 - 60 = 1020 at density
     * 3.
     */
    private void initBounds() {
        maxX = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(context, 20.0F);
    }

    public void disable() {
        enabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch reach other views.
        if (!enabled || !isEnabled())
            return false;
        int action = event.getAction();
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to this view, so the offset from the down point
                // is added to the current edges to move the view by that amount.
                int dX = touchX - downX;
                int dY = touchY - downY;
                left = getLeft() + dX;
                top = getTop() + dY;
                right = getRight() + dX;
                bottom = getBottom() + dY;
                // A move with no change skips both the layout and the messages.
                if (dX == 0 && dY == 0)
                    break;
                // Each clamp shifts the opposite edge too, so the size never changes.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                // For example, with maxX 1020, width 180 and a computed right of 1050, right
                // becomes 1020 and left becomes 840.
                if (right > maxX) {
                    right = maxX;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > getHeight()) {
                    bottom = getHeight();
                    top = bottom - getHeight();
                }
                // layout() places the view directly without a layout pass, so a later layout of
                // the parent can put it back where its layout params say.
                layout(left, top, right, bottom);
                Message msg = new Message();
                // arg1 is the gap between the right edge and maxX; it reaches 0 when the view is
                // at the limit.
                msg.arg1 = maxX-right;
                msg.what = 1;
                handler.sendMessage(msg);
                // Triggers when the left edge reaches maxX/2 minus a tenth of the width. With maxX
                // 1020 and width 180, that is 510 - 18 = 492.
                if (left <= maxX/ 2 - getWidth() / 10) {
                    handler.sendEmptyMessage(21);
                    // The removal also drops the gap message just queued by this move, so no gap
                    // report is handled after the 21.
                    handler.removeMessages(1);
                }
                downX = touchX - dX;// resetting what would otherwise
                // be double the delta
                downY = touchY - dY;// for move events.
                break;
            case MotionEvent.ACTION_DOWN:
                // The down point is the anchor that all later moves are measured from.
                downX = touchX;
                downY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                // Uses the left value from the last move. Release sends 12 only while the view is
                // still short of the threshold.
                if (left > maxX/ 2 - getWidth() / 10) {
                    handler.sendEmptyMessage(12);
                }
                break;
        }
        // Consuming the event keeps move and up events coming after down.
        return true;
    }
}
