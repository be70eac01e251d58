/*
 * Shape that draws a rounded rectangle with 5 dp corner radii across the full width. The rectangle
 * occupies a horizontal band of the height, and onResize sets that band.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DensityUtil;

public class RoundRectShape extends Shape {

    private RectF rect = new RectF();
    private  Context context;

    public RoundRectShape() {
        // Without a context, it falls back to the application instance for the dp conversions.
        this(LockApplication.getInstance());
    }

    public RoundRectShape(Context context){
        this.context = context;
    }

    protected final RectF getRect() {
        return this.rect;
    }


    public RoundRectShape copyShape() throws CloneNotSupportedException{
        // super.clone copies fields shallowly, so the rect is replaced to keep copies from sharing
        // bounds.
        RoundRectShape shape = (RoundRectShape) super.clone();
        shape.rect = new RectF(this.rect);
        return shape;
    }

    @Override
    public Shape clone() throws CloneNotSupportedException {
        return copyShape();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(rect, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5), paint);
    }

    @Override
    protected void onResize(float w, float h) {
        // The band runs from 5/15 of the height, raised by 1 dp, down to 9/15 of the height. For h
        // = 150 that is from 50 minus 1 dp down to 90.
        this.rect.set(0, 5 * h / 15 - DensityUtil.dip2px(context, 1), w, 9 * h / 15);
    }
}
