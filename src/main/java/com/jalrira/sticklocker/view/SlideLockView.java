package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.model.LayoutItem;

/**
 * The slide lock: a square as wide as the screen with a slider and a target. Dropping the slider
 * on the target unlocks; elsewhere it goes back. The item's frames are the slider's pictures,
 * normal and over the target.
 */
public class SlideLockView extends AbsoluteLayout {
    SliderView slider;
    int sliderSize;
    int targetX;
    int targetY;
    Bitmap activeBitmap;
    Bitmap normalBitmap;
    LifecycleListener unlockListener;
    private final Handler handler = new SlideLockHandler(this);

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(LifecycleListener listener) {
        unlockListener = listener;
    }

    /**
     * The slider starts at (sliderX, sliderY); the target's top-left is (targetX, targetY).
     */
    public void setItem(LayoutItem item) {
        sliderSize = getResources().getDisplayMetrics().widthPixels / 5;
        normalBitmap = item.getFrames()[0] != null ? item.getFrames()[0]
                : BitmapFactory.decodeResource(getResources(), R.drawable.slide_thumb_normal);
        activeBitmap = item.getFrames()[1] != null ? item.getFrames()[1]
                : BitmapFactory.decodeResource(getResources(), R.drawable.slide_thumb_active);
        targetX = item.getTargetX() + sliderSize / 2;
        targetY = item.getTargetY() + sliderSize / 2;
        ImageView target = new ImageView(getContext());
        target.setImageBitmap(activeBitmap);
        target.setAlpha(0.4f);
        addView(target, new AbsoluteLayout.LayoutParams(sliderSize, sliderSize, item.getTargetX(), item.getTargetY()));
        slider = new SliderView(getContext(), handler, 0, 1, sliderSize, item.getSliderX(), item.getSliderY());
        slider.setBackgroundDrawable(new BitmapDrawable(normalBitmap));
        addView(slider);
    }

    public void disableDrag() {
        slider.setEnabled(false);
    }

    /**
     * Whether two boxes, each given by its centre and size, overlap.
     */
    public boolean isOverlapping(int cx, int cy, int w, int h, int tx, int ty, int tw, int th) {
        return Math.abs(cx - tx) * 2 < w + tw && Math.abs(cy - ty) * 2 < h + th;
    }
}
