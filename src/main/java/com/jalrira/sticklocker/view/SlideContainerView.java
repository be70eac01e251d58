package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.LayoutItem;

/**
 * The slide lock in the theme editor: the slider (first) and the target (second) are dragged to
 * their places, which the item keeps; a picture goes to the one moved last.
 */
public class SlideContainerView extends AbsoluteLayout {
    int firstLeft;
    int firstTop;
    int firstRight;
    int firstBottom;
    int secondLeft;
    int secondTop;
    int secondRight;
    int secondBottom;
    int sliderSize;
    SliderView firstSlider;
    SliderView secondSlider;
    int movedSlider;
    boolean slideDone;
    private LayoutItem item;
    private final LockEditFrame frame = new LockEditFrame(this);
    private final Handler handler = new Handler(new SlideContainerHandlerCallback(this));

    public SlideContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(LayoutItem item) {
        this.item = item;
        frame.item = item;
        sliderSize = getResources().getDisplayMetrics().widthPixels / 5;
        firstLeft = item.getSliderX();
        firstTop = item.getSliderY();
        secondLeft = item.getTargetX();
        secondTop = item.getTargetY();
        firstSlider = addSlider(10, 11, item.getSliderX(), item.getSliderY(), item.getFrames()[0], R.drawable.slide_thumb_normal);
        secondSlider = addSlider(20, 22, item.getTargetX(), item.getTargetY(), item.getFrames()[1],
                R.drawable.slide_thumb_active);
    }

    private SliderView addSlider(int moveWhat, int upWhat, int x, int y, Bitmap picture, int defaultPicture) {
        SliderView slider = new SliderView(getContext(), handler, moveWhat, upWhat, sliderSize, x, y);
        slider.setBackgroundDrawable(new BitmapDrawable(getResources(),
                picture != null ? picture : BitmapFactory.decodeResource(getResources(), defaultPicture)));
        addView(slider);
        return slider;
    }

    /**
     * A slider was dropped: the item takes both places, and a picture chosen now goes to it.
     */
    void onSlideComplete() {
        item.setSliderX(firstLeft);
        item.setSliderY(firstTop);
        item.setTargetX(secondLeft);
        item.setTargetY(secondTop);
        LockApplication.getInstance().getConfig().setLockType(5);
    }

    /**
     * Gives the slider moved last a new picture.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (slideDone && bitmap != null) {
            item.getFrames()[movedSlider - 1] = bitmap;
            (movedSlider == 1 ? firstSlider : secondSlider).setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        frame.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
     * The slide lock has no tool panel of its own.
     */
    public void setControllerView(LinearLayout controllerView) {
    }

    public void setShowControls(boolean showControls) {
        frame.showControls = showControls;
        invalidate();
    }
}
