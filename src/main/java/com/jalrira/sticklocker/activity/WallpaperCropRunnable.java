/*
 * Copies the chosen wallpaper to a fixed crop file in the cache folder and opens the wallpaper
 * editor on that copy, expecting a result for request 10003.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;

class WallpaperCropRunnable implements Runnable {
    final WallpaperGroupActivity activity;

    WallpaperCropRunnable(WallpaperGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String cropPath = Storage.cacheDir + "natureCrop";
        // Working on a copy keeps the source image untouched while the editor saves its crop;
        // every run targets the same natureCrop path.
        FileUtils.copyFile(this.activity.sourcePath, cropPath);
        Intent editIntent = new Intent(this.activity.mContext, PaperEditActivity.class);
        if (!TextUtils.isEmpty(cropPath)) {
            editIntent.putExtra("image_path", cropPath);
            editIntent.putExtra("from_diy", true);
            this.activity.startActivityForResult(editIntent, 10003);
        }
    }
}
