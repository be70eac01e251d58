package com.jalrira.sticklocker.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.ThemeBase;

/**
 * The editor's handling of a lock view that LockContainer places: in edit mode it is dragged up
 * and down (its item keeps the new top), its controls are a dashed border with a delete icon in
 * the top-left corner, and tapping it while its controls are hidden selects it.
 */
class LockEditFrame {
    private final View view;
    ThemeBase item;
    RelativeLayout.LayoutParams layoutParams;
    ChildViewListener childListener;
    ConfigViewListener configListener;
    ViewClickListener clickListener;
    boolean editMode;
    boolean editable = true;
    boolean showControls;
    private final Drawable deleteIcon;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downRawX;
    private float downRawY;
    private float lastRawY;
    private boolean deleteHit;

    LockEditFrame(View view) {
        this.view = view;
        deleteIcon = view.getResources().getDrawable(R.drawable.icon_overlay_item_delete);
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{15, 15}, 0));
    }

    void draw(Canvas canvas) {
        if (editMode && showControls) {
            canvas.drawRect(1, 1, view.getWidth() - 1, view.getHeight() - 1, borderPaint);
            deleteIcon.draw(canvas);
        }
    }

    /**
     * Moves or deletes the view as the touch asks; returns true on the release of a tap (at most
     * 10 px of travel), which the view itself then handles.
     */
    boolean onTouchEvent(MotionEvent event) {
        boolean canEdit = editMode && editable;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawY = downRawY;
                deleteHit = canEdit && showControls && deleteIcon.getBounds().contains((int) event.getX(), (int) event.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                if (canEdit && !deleteHit) {
                    layoutParams.topMargin += (int) (event.getRawY() - lastRawY);
                    lastRawY = event.getRawY();
                    item.setTop(layoutParams.topMargin);
                    childListener.updateChildLayout(view, layoutParams);
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (deleteHit && deleteIcon.getBounds().contains((int) event.getX(), (int) event.getY())) {
                    configListener.onDelete(item, view);
                    return false;
                }
                if (Math.abs(event.getRawX() - downRawX) > 10 || Math.abs(event.getRawY() - downRawY) > 10) {
                    return false;
                }
                if (editMode && !showControls) {
                    clickListener.onViewClick(view);
                }
                return true;
            default:
                return false;
        }
    }
}
