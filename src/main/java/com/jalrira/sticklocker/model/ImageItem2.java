/*
 * Style with a bitmap, a name, and alpha starting at 255.
 */
package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

public class ImageItem2 extends BaseStyle {
    public int alpha = 255;
    public Bitmap image;
    public String name;
}
