package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class BackgroundItem extends ThemeBase {
    /**
     * The default color has alpha byte ff, so it is fully opaque. The line is shown until turned
     * off, and image is null until set.
     */
    private int color = 0xffeb6100;
    private Bitmap image;
    private boolean lineShow = true;

    public int getColor() {
        return color;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLineShow(boolean lineShow) {
        this.lineShow = lineShow;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isLineShow() {
        return lineShow;
    }

    public Bitmap getImage() {
        return image;
    }
}
