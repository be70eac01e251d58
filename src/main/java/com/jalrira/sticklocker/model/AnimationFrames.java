/*
 * Holds a theme element's bitmap frames: twelve null slots until setFrames replaces the array.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class AnimationFrames extends ThemeBase {
    private Bitmap[] frames = new Bitmap[12];

    public void setFrames(Bitmap[] frames) {
        this.frames = frames;
    }

    public Bitmap[] getFrames() {
        return frames;
    }
}
