/*
 * Holds the 12-dot pattern lock's picture slots and line settings, starting with an opaque line
 * that is shown.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

/**
 * The 12-dot pattern lock: one picture per cell (r * 3 + c) and the colour and visibility of the
 * drawn line.
 */
public class LockPattern12Item extends ThemeBase {
    /**
     * The array is made once with twelve null slots and has no setter, so callers fill cells by
     * writing into the array getBitmaps returns.
     */
    private Bitmap[] bitmaps = new Bitmap[12];
    private int color = 0xffeb6100;
    private boolean lineShow = true;

    public Bitmap[] getBitmaps() {
        return bitmaps;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isLineShow() {
        return lineShow;
    }

    public void setLineShow(boolean lineShow) {
        this.lineShow = lineShow;
    }
}
