/*
 * Image view that keeps the width its parent offers and sets its height to 427/720 of it, whatever
 * the height spec says.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView whose height is kept at 427/720 of its width
 */
public class CoverImageView extends ImageView {

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first; its height is then overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates: width 1080 gives 461160 / 720 = 640.
        int h = w * 427 / 720;
        setMeasuredDimension(w, h);
    }

}
