/*
 * Shows the wallpaper_set_fail toast when the downloaded wallpaper file cannot be decoded into a
 * bitmap; SetWallpaperRunnable posts it to the UI thread.
 */
package com.jalrira.sticklocker.activity;

import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

class SetWallpaperFailToast implements Runnable {

    final SetWallpaperRunnable task;

    SetWallpaperFailToast(SetWallpaperRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        CustomToast.makeText(task.activity, R.string.wallpaper_set_fail,
                Toast.LENGTH_SHORT).show();
    }
}
