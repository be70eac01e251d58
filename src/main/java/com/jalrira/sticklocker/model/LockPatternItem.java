package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class LockPatternItem extends ThemeBase {
    /**
     * The default color has alpha byte ff, so it is fully opaque. The item is visible until turned
     * off, and image is null until set.
     */
    private int color = 0xffeb6100;
    private Bitmap image;
    private boolean visible = true;

    public int getColor() {
        return color;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public Bitmap getImage() {
        return image;
    }
}
