/*
 * Builds the two halves as ImageViews when setItem is called, showing the item's frame bitmaps or
 * else default drawables. It tracks which half was last tapped so that setBackgroundImage can put
 * a new picture both on that view and into the frames array. Drawing, touch and the listeners go
 * through a LockEditFrame that holds this view, so the setters here only copy values into that
 * frame. setItem must come before any tap or setBackgroundImage, since both read the halves and
 * the item.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.ImageFrames;

/**
 * The couple lock in the theme editor: its two halves at the two ends of a row; a tapped half
 * takes the next picture.
 */
public class CoupleContainerView extends RelativeLayout implements View.OnClickListener {
    private final ImageView[] halves = new ImageView[2];
    private ImageFrames item;
    /**
     * Stays -1 until a half is tapped, and setBackgroundImage does nothing while it is -1.
     */
    private int selected = -1;
    private final LockEditFrame frame = new LockEditFrame(this);

    public CoupleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(ImageFrames item) {
        this.item = item;
        frame.item = item;
        // Each half is a square of this size, read from shared preferences with 60 dp as the
        // fallback, for example 180 px at density 3.
        int size = getContext().getSharedPreferences("myprefence", Context.MODE_MULTI_PROCESS)
                .getInt("couple_largen", DensityUtil.dip2px(getContext(), 60));
        int[] defaults = {R.drawable.bg_couple_bottom, R.drawable.bg_couple_bottom2};
        for (int i = 0; i < 2; i++) {
            halves[i] = new ImageView(getContext());
            if (item.getFrames()[i] != null) {
                halves[i].setImageBitmap(item.getFrames()[i]);
            } else {
                halves[i].setImageResource(defaults[i]);
            }
            halves[i].setOnClickListener(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            // Half 0 is pinned to the left edge and half 1 to the right edge, and both are centred
            // vertically.
            params.addRule(i == 0 ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
            params.addRule(CENTER_VERTICAL);
            addView(halves[i], params);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than halves[0] counts as half 1. The tapped half is shown fully opaque
        // and the other is dimmed to half alpha.
        selected = view == halves[0] ? 0 : 1;
        halves[selected].setAlpha(1f);
        halves[1 - selected].setAlpha(0.5f);
        LockApplication.getInstance().getConfig().setLockType(4);
        // The click listener hears of the tap only while the frame's controls are hidden.
        if (!frame.showControls) {
            frame.clickListener.onViewClick(this);
        }
    }

    /**
     * Gives the selected half a new picture.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        // A null bitmap, or no half selected yet, leaves both the item and the views untouched.
        if (selected != -1 && bitmap != null) {
            item.getFrames()[selected] = bitmap;
            halves[selected].setImageBitmap(bitmap);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The frame draws after the children, so its overlay sits on top of both halves.
        frame.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returning true keeps the rest of the gesture coming to the frame after the down
        // event.
        frame.onTouchEvent(event);
        return true;
    }

    public void setLockLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        frame.layoutParams = layoutParams;
    }

    public void setChildViewListener(ChildViewListener listener) {
        frame.childListener = listener;
    }

    public void setConfigViewListener(ConfigViewListener listener) {
        frame.configListener = listener;
    }

    public void setViewClickListener(ViewClickListener listener) {
        frame.clickListener = listener;
    }

    public void setEditMode(boolean editMode) {
        frame.editMode = editMode;
    }

    /**
     * The couple lock has no tool panel of its own: its pictures come from the editor's picker.
     */
    public void setControllerView(LinearLayout controllerView) {
    }

    public void setShowControls(boolean showControls) {
        frame.showControls = showControls;
        // Redraws so that the frame's overlay shows the new flag at once.
        invalidate();
    }
}
