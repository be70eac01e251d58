package com.umeng.comm.core.imageloader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.comm.core.utils.ResFinder;

/**
 * Replacement of the community SDK's bitmap decoder (not served): decodeBitmap hands the size
 * limits and fresh options to the subclass's customDecoder.
 */
public abstract class BitmapDecoder {
    protected Context mContext = ResFinder.getContext();
    protected int maxWidth;
    protected int maxHeight;

    protected abstract Bitmap customDecoder(BitmapFactory.Options options);

    public Bitmap decodeBitmap(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return customDecoder(new BitmapFactory.Options());
    }
}
