/*
 * Holds a theme element's bitmap frames: ten null slots until setFrames replaces the array.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class PreviewFrames extends ThemeBase {
    private Bitmap[] frames = new Bitmap[10];

    public void setFrames(Bitmap[] frames) {
        this.frames = frames;
    }

    public Bitmap[] getFrames() {
        return frames;
    }
}
