/*
 * Caches a wallpaper cell's container, thumbnail and title views, so a recycled cell is rebound
 * without repeating view lookups.
 */
package com.jalrira.sticklocker.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WallpaperViewHolder {
    LinearLayout container;
    final WallpaperAdapter adapter;
    ImageView thumbnail;
    TextView title;

    WallpaperViewHolder(WallpaperAdapter adapter) {
        this.adapter = adapter;
    }
}
