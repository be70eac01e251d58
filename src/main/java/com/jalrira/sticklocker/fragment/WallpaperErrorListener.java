package com.jalrira.sticklocker.fragment;

import com.android.volley.af;
import com.android.volley.z;

/**
 * Every request failure becomes message 101, which WallpaperHandler maps to showErrorState.
 */
class WallpaperErrorListener implements z {
    final WallpaperFragment fragment;

    WallpaperErrorListener(WallpaperFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    @Override
    public void a(af volleyerror) {
        fragment.handler.sendEmptyMessage(101);
    }
}
