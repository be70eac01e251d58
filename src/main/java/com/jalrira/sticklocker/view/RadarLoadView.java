/*
 * Draws an animated radar: three concentric filled and stroked rings that fade outward, a bitmap
 * centered on them, and a red dot at a random spot. onMeasure makes the view square and runs init
 * once; init derives every size from the measured width and places the dot through
 * randomizePulsePosition. Each onDraw that is not stopped sends message 0 to animHandler 10 ms
 * later. start re-runs init when the view is already measured, and stop makes onDraw return early,
 * before any message is sent.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DensityUtil;

import java.util.Random;

public class RadarLoadView extends View
{
    private float pulseOuterRadius;
    private Bitmap radarBitmap;
    private Paint bitmapPaint;
    private Paint pulsePaint;
    private Paint circlePaint;
    private Paint strokePaint;
    private int strokeWidth;
    float radius1;
    float radius2;
    float radius3;
    float centerX;
    float centerY;
    int alpha1;
    int alpha2;
    int alpha3;
    private boolean measured;
    private int bitmapHeight;
    private int viewHeight;
    int bitmapWidth;
    int viewWidth;
    int pulseAlphaInner;
    int pulseAlphaOuter;
    private float pulseInnerRadius;
    Matrix bitmapMatrix = new Matrix();
    private Point pulsePoint = new Point();
    /**
     * Multiplies pulseOuterRadius for the second dot drawn at pulsePoint.
     */
    float pulseScale = 0.1F;
    private boolean stopped = false;
    Handler animHandler = new RadarRefreshHandler(this);

    private Context context;

    public RadarLoadView(Context context)
    {
        super(context);

        this.context = context;
    }

    public RadarLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
    }

    public RadarLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * Needs viewWidth/viewHeight from onMeasure, since every size below derives from them.
     */
    private void init() {
        this.strokeWidth = DensityUtil.dip2px(context, 1.0F);
        this.radarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.widget_pop_image_background_dark_factory);
        this.bitmapHeight = this.radarBitmap.getHeight();
        this.bitmapWidth = this.radarBitmap.getWidth();

        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint.setColor(Color.RED);

        this.pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pulsePaint.setColor(Color.RED);

        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setColor(0xffe3e3e3);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setColor(Color.RED);

        this.centerX = (this.viewWidth / 2);
        this.centerY = (this.viewHeight / 2);

        // Ring radii are the bitmap's half width, then that plus a sixth and plus a third of the
        // spare width beyond the bitmap. Example: width 600 and a 120 px bitmap give 60, 140 and
        // 220.
        this.radius1 = (this.bitmapWidth / 2);
        this.radius2 = (this.bitmapWidth / 2 + (this.viewWidth - this.bitmapWidth) / 2 / 3);
        this.radius3 = (this.bitmapWidth / 2 + (this.viewWidth - this.bitmapWidth) / 3);

        // The alphas fall by thirds, so the outer rings are fainter.
        this.alpha1 = 255;
        this.alpha2 = 170;
        this.alpha3 = 85;

        this.bitmapMatrix = new Matrix();
        // Translates the bitmap so it sits centered in the view.
        this.bitmapMatrix.postTranslate((this.viewWidth - this.bitmapWidth) / 2, (this.viewHeight - this.bitmapHeight) / 2);

        this.pulseAlphaInner = 255;
        this.pulseAlphaOuter = 255;
        this.pulseInnerRadius = DensityUtil.dip2px(context, 3.0F);
        this.pulseOuterRadius = DensityUtil.dip2px(context, 12.0F);

        randomizePulsePosition();
    }

    final void randomizePulsePosition() {
        // Each coordinate is clamped into [inset, size - inset], where inset is a third of the
        // spare width, then pushed 50 px past the bitmap's extent when it falls within that extent
        // on either side of center. Example: width 600, bitmap 120, inset 160 and centerX 300: a
        // draw of 250 lies between 180 and 300 and becomes 130.
        int inset = (this.viewWidth - this.bitmapWidth) / 3;

        this.pulsePoint.x = (new Random().nextInt(this.viewWidth));
        if (this.pulsePoint.x > this.viewWidth - inset) {
            this.pulsePoint.x = (this.viewWidth - inset);
        }
        if (this.pulsePoint.x < inset) {
            this.pulsePoint.x = inset;
        }
        // The comparisons are strict, so a value exactly at the center, or exactly a bitmap width
        // from it, stays where it is.
        if ((this.pulsePoint.x < this.centerX) && (this.pulsePoint.x > this.centerX - this.bitmapWidth)) {
            this.pulsePoint.x = ((int)(this.centerX - this.bitmapWidth - 50.0F));
        }
        if ((this.pulsePoint.x > this.centerX) && (this.pulsePoint.x < this.centerX + this.bitmapWidth)) {
            this.pulsePoint.x = ((int)(this.centerX + this.bitmapWidth + 50.0F));
        }
        this.pulsePoint.y = (new Random().nextInt(this.viewHeight));
        if (this.pulsePoint.y > this.viewHeight - inset) {
            this.pulsePoint.y = (this.viewHeight - inset);
        }
        if (this.pulsePoint.y < inset) {
            this.pulsePoint.y = inset;
        }
        if ((this.pulsePoint.y < this.centerY) && (this.pulsePoint.y > this.centerY - this.bitmapHeight)) {
            this.pulsePoint.y = ((int)(this.centerY - this.bitmapHeight - 50.0F));
        }
        if ((this.pulsePoint.y > this.centerY) && (this.pulsePoint.y < this.centerY + this.bitmapHeight))
            this.pulsePoint.y = ((int)(this.centerY + this.bitmapHeight + 50.0F));
    }

    public void start() {
        this.stopped = false;
        // Before the first measure the sizes are still zero, so init is left to onMeasure.
        if (this.viewWidth > 0) {
            init();
            invalidate();
        }
    }

    public void stop() {
        this.stopped = true;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.stopped) {
            return;
        }
        // viewWidth above zero means init has run, so the paints and the bitmap exist.
        if (this.viewWidth > 0) {
            this.circlePaint.setAlpha(this.alpha1);
            this.strokePaint.setAlpha(this.alpha1);
            // Each fill is shrunk by half the stroke so that it meets the stroke's inner edge.
            canvas.drawCircle(this.centerX, this.centerY, this.radius1 - this.strokeWidth / 2, this.circlePaint);
            canvas.drawCircle(this.centerX, this.centerY, this.radius1, this.strokePaint);

            this.circlePaint.setAlpha(this.alpha2);
            this.strokePaint.setAlpha(this.alpha2);
            canvas.drawCircle(this.centerX, this.centerY, this.radius2 - this.strokeWidth / 2, this.circlePaint);
            canvas.drawCircle(this.centerX, this.centerY, this.radius2, this.strokePaint);

            this.circlePaint.setAlpha(this.alpha3);
            this.strokePaint.setAlpha(this.alpha3);
            canvas.drawCircle(this.centerX, this.centerY, this.radius3 - this.strokeWidth / 2, this.circlePaint);
            canvas.drawCircle(this.centerX, this.centerY, this.radius3, this.strokePaint);

            // The bitmap is drawn after the rings so it covers their centers.
            canvas.drawBitmap(this.radarBitmap, this.bitmapMatrix, this.bitmapPaint);

            this.pulsePaint.setAlpha(this.pulseAlphaOuter);
            canvas.drawCircle(this.pulsePoint.x, this.pulsePoint.y, this.pulseInnerRadius, this.pulsePaint);
            this.pulsePaint.setAlpha(this.pulseAlphaInner);
            canvas.drawCircle(this.pulsePoint.x, this.pulsePoint.y, this.pulseOuterRadius * this.pulseScale, this.pulsePaint);

            // The next frame message goes out only while not stopped.
            if (!this.stopped)
                this.animHandler.sendEmptyMessageDelayed(0, 10L);
        }
    }

    /**
     * The height spec is ignored, and the view is made square at the width spec's size. init runs
     * only on the first measure with a width above 0.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
        this.viewWidth = (this.viewHeight = size);
        if (!this.measured && size > 0) {
            init();
            this.measured = true;
        }
    }
}
