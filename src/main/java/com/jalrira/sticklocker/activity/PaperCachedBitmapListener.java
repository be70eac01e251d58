/*
 * Works like the plain bitmap listener, but takes the bitmap at its delivered size without
 * scaling, and afterwards stores it in the Volley image cache.
 */
package com.jalrira.sticklocker.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalrira.sticklocker.fontstyle.BitmapUtils;

import java.io.File;

class PaperCachedBitmapListener implements com.android.volley.Response.Listener<Bitmap> {
    final PaperEditActivity activity;

    PaperCachedBitmapListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    public void onCachedBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.activity.bitmap = bitmap;
            BitmapUtils.saveBitmap(new File(this.activity.cropFilePath), this.activity.bitmap, false);
            this.activity.originalBitmap = this.activity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.activity.previewView.setBitmap(this.activity.bitmap);
            // The cache key is built from imageUrl with zero width and height and CENTER_INSIDE,
            // so a later lookup must use those same values to find this bitmap.
            com.android.volley.VolleyHelper.getInstance().putBitmap(com.android.volley.VolleyHelper.getCacheKey(this.activity.imageUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE), bitmap);
        }
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        onCachedBitmapLoaded(bitmap);
    }
}
