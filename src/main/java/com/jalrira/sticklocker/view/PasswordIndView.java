package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalrira.sticklocker.fontstyle.DensityUtil;

/**
 * A centred row of maxCount dots, the first inputCount of them filled: how many characters of a
 * password have been entered.
 */
public class PasswordIndView extends View {
    private int maxCount = 4;
    int inputCount;
    private final int radius = DensityUtil.dip2px(getContext(), 6);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordIndView(Context context) {
        this(context, null);
    }

    public PasswordIndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 1.5f));
    }

    public void reset() {
        setInputCount(0);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        requestLayout();
        invalidate();
    }

    public void setInputCount(int inputCount) {
        this.inputCount = inputCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the whole width it is offered, so the dots stay centred under the prompt.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxCount * radius * 4 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, radius * 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 4;
        float x = (getWidth() - step * (maxCount - 1)) / 2f;
        for (int i = 0; i < maxCount; i++) {
            paint.setStyle(i < inputCount ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
