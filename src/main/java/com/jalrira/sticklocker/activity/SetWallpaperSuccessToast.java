/*
 * Shows the wallpaper_set_success toast once SetWallpaperRunnable has applied the bitmap; being a
 * Runnable, it can be posted to the UI thread.
 */
package com.jalrira.sticklocker.activity;

import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

class SetWallpaperSuccessToast implements Runnable {

    final SetWallpaperRunnable task;

    SetWallpaperSuccessToast(SetWallpaperRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        CustomToast.makeText(task.activity, R.string.wallpaper_set_success,
                Toast.LENGTH_SHORT).show();
    }
}
