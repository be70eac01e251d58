/*
 * Holds the container, thumbnail, title and divider views of one category row, so the adapter can
 * rebind recycled rows without searching for them again.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WallpaperGroupViewHolder {
    LinearLayout container;
    View divider;
    final WallpaperGroupAdapter adapter;
    ImageView thumbnail;
    TextView title;

    WallpaperGroupViewHolder(WallpaperGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
