package com.jalrira.sticklocker.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

/**
 * A square picture dragged inside its AbsoluteLayout. While it moves it sends moveWhat, on
 * release upWhat, each with its left and top as arg1 and arg2.
 */
public class SliderView extends ImageView {
    private final Handler handler;
    private final int moveWhat;
    private final int upWhat;
    private final List<Integer> initialPosition;
    private float offsetX;
    private float offsetY;

    public SliderView(Context context, Handler handler, int moveWhat, int upWhat, int size, int x, int y) {
        super(context);
        this.handler = handler;
        this.moveWhat = moveWhat;
        this.upWhat = upWhat;
        initialPosition = Arrays.asList(x, y);
        setLayoutParams(new AbsoluteLayout.LayoutParams(size, size, x, y));
    }

    /**
     * The left and top it was placed at.
     */
    public List<Integer> getInitialPosition() {
        return initialPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            offsetX = event.getRawX() - params.x;
            offsetY = event.getRawY() - params.y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) (event.getRawX() - offsetX);
            int y = (int) (event.getRawY() - offsetY);
            setLayoutParams(new AbsoluteLayout.LayoutParams(params.width, params.height, x, y));
            handler.sendMessage(handler.obtainMessage(moveWhat, x, y));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.sendMessage(handler.obtainMessage(upWhat, params.x, params.y));
        }
        return true;
    }
}
