/*
 * Per-row cache of the inflated ImageView, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.ImageView;

class ImageViewHolder {
    ImageViewHolder(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView icon;
    final ImageListAdapter adapter;
}
