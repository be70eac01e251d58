/*
 * Receives a downloaded wallpaper for the editor, scales it to the target size, saves it as the
 * crop file and shows it in the preview.
 */
package com.jalrira.sticklocker.activity;

import android.graphics.Bitmap;

import com.jalrira.sticklocker.fontstyle.BitmapUtils;

import java.io.File;

class PaperBitmapListener implements com.android.volley.Response.Listener<Bitmap> {
    final PaperEditActivity activity;

    PaperBitmapListener(PaperEditActivity activity) {
        this.activity = activity;
    }

    public void onBitmapLoaded(Bitmap response) {
        if (response != null) {
            this.activity.bitmap = BitmapUtils.scaleBitmapToSize(response, this.activity.targetWidth, this.activity.targetHeight);
            BitmapUtils.saveBitmap(new File(this.activity.cropFilePath), this.activity.bitmap, false);
            // A separate mutable ARGB_8888 copy is kept as originalBitmap, so later changes to
            // bitmap do not reach it; a null response changes nothing.
            this.activity.originalBitmap = this.activity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.activity.previewView.setBitmap(this.activity.bitmap);
        }
    }

    @Override
    public void onResponse(Bitmap response) {
        onBitmapLoaded(response);
    }
}
