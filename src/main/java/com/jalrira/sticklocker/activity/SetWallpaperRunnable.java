/*
 * Downloads the wallpaper to a temporary file, decodes it and applies it with WallpaperManager,
 * then reports the outcome through one of three toast runnables. Results are posted with
 * runOnUiThread, so run can execute on a worker thread.
 */
package com.jalrira.sticklocker.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrira.sticklocker.fontstyle.Storage;

import java.io.IOException;

/**
 * 设置壁纸, 将壁纸图片保存成文件
 */
class SetWallpaperRunnable implements Runnable {
    final WallpaperPreviewActivity activity;

    SetWallpaperRunnable(WallpaperPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {

        WallpaperManager wallpaperManager = WallpaperManager
                .getInstance(activity);

        try {
            // WallpaperPreviewBitmapListener sets imageLoaded once the full image has arrived;
            // until then the thumbnail URL is downloaded instead.
            if (activity.imageLoaded) {
                com.android.volley.VolleyHelper.getInstance().downloadToFile(
                        activity.imageUrl,
                        Storage.tempDir,
                        "temp_wallpaper");
            } else {
                com.android.volley.VolleyHelper.getInstance().downloadToFile(
                        activity.thumbUrl,
                        Storage.tempDir,
                        "temp_wallpaper");
            }

            // decodeFile returns null for a missing or undecodable file, which leads to the fail
            // toast rather than an exception.
            Bitmap wallpaper = BitmapFactory
                    .decodeFile(Storage.tempDir
                            + "temp_wallpaper");
            if (wallpaper != null) {

                wallpaperManager.setBitmap(wallpaper);
                activity.runOnUiThread(new SetWallpaperSuccessToast(this));


            } else {
                activity.runOnUiThread(new SetWallpaperFailToast(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // setBitmap declares IOException; any IOException in this block ends in the error
            // toast.
            activity.runOnUiThread(new SetWallpaperErrorToast(this));
        }
    }
}
