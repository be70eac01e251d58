package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.listener.ConfigViewListener;
import com.jalrira.sticklocker.listener.LifecycleListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.ThemeBase;

/**
 * The love and word password locks: keys on a grid 3 wide and 4 high that fills the lock item's
 * size. Key i enters the character "0".."9", "a", "b" (as the picture password does); four
 * characters make a password. In the editor a tapped key is selected instead.
 */
abstract class KeypadLockView extends View {
    private final int[] keyCells;
    final LockEditFrame frame = new LockEditFrame(this);
    LifecycleListener unlockListener;
    String firstPassword = "";
    String confirmPassword = "";
    int selectedKey = -1;
    LinearLayout controllerView;
    private boolean shown = true;
    private boolean touchEnabled = true;
    private boolean hapticEnabled = true;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Animation shakeAnimation;

    /**
     * keyCells gives the grid cell (row * 3 + column) of each key.
     */
    KeypadLockView(Context context, AttributeSet attrs, int[] keyCells) {
        super(context, attrs);
        this.keyCells = keyCells;
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_x);
    }

    abstract void drawKey(Canvas canvas, int key, RectF area);

    /**
     * A key tapped on the lock screen or in the set-up.
     */
    abstract void enterKey(String key);

    void selectKey(int key) {
        selectedKey = key;
        invalidate();
    }

    /**
     * A wrong entry: the view and its indicator shake, the phone vibrates.
     */
    void refuse(View indicator) {
        startAnimation(shakeAnimation);
        indicator.startAnimation(shakeAnimation);
        if (hapticEnabled) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        }
    }

    /**
     * Turns input on or off while a delayed message is pending.
     */
    void resetInput(boolean enabled) {
        touchEnabled = enabled;
    }

    private RectF cellArea(int cell) {
        float width = getWidth() / 3f;
        float height = getHeight() / 4f;
        float side = Math.min(width, height) * 0.8f;
        float x = cell % 3 * width + (width - side) / 2;
        float y = cell / 3 * height + (height - side) / 2;
        return new RectF(x, y, x + side, y + side);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(frame.item.getWidth(), frame.item.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int key = 0; key < keyCells.length; key++) {
            RectF area = cellArea(keyCells[key]);
            drawKey(canvas, key, area);
            if (key == selectedKey && frame.editMode) {
                paint.setColor(Color.GRAY);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(area, paint);
            }
        }
        frame.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!shown || !touchEnabled) {
            return false;
        }
        if (frame.onTouchEvent(event)) {
            int cell = (int) (event.getY() * 4 / getHeight()) * 3 + (int) (event.getX() * 3 / getWidth());
            for (int key = 0; key < keyCells.length; key++) {
                if (keyCells[key] == cell && cellArea(cell).contains(event.getX(), event.getY())) {
                    if (frame.editMode) {
                        selectKey(key);
                    } else {
                        enterKey(key < 10 ? String.valueOf(key) : String.valueOf((char) ('a' + key - 10)));
                    }
                }
            }
        }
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

    /**
     * The editor's tool panel, where a selected key shows its picture choices.
     */
    public void setControllerView(LinearLayout controllerView) {
        this.controllerView = controllerView;
    }

    public void setShowControls(boolean showControls) {
        frame.showControls = showControls;
        invalidate();
    }

    public void setEditMode(boolean editMode) {
        frame.editMode = editMode;
    }

    /**
     * False keeps the lock from taking any input.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setHapticEnabled(boolean hapticEnabled) {
        this.hapticEnabled = hapticEnabled;
    }

    public void setListener(LifecycleListener listener) {
        unlockListener = listener;
    }
}
