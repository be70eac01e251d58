/*
 * Holds a theme element's bitmap frames: two null slots until setFrames replaces the array.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class ImageFrames extends ThemeBase {
    private Bitmap[] frames = new Bitmap[2];

    public void setFrames(Bitmap[] frames) {
        this.frames = frames;
    }

    public Bitmap[] getFrames() {
        return frames;
    }
}
