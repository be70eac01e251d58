/*
 * Shows the wallpaper_set_fail toast after SetWallpaperRunnable catches an IOException; being a
 * Runnable, it can be posted to the UI thread.
 */
package com.jalrira.sticklocker.activity;

import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

class SetWallpaperErrorToast implements Runnable {

    final SetWallpaperRunnable task;

    SetWallpaperErrorToast(SetWallpaperRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        CustomToast.makeText(task.activity, R.string.wallpaper_set_fail,
                Toast.LENGTH_SHORT).show();
    }
}
