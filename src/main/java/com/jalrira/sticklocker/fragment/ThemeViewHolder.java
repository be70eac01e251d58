/*
 * Holds a theme cell's background and badge views, so a recycled cell is rebound without repeating
 * view lookups.
 */
package com.jalrira.sticklocker.fragment;

import android.widget.ImageView;

class ThemeViewHolder {
    public ImageView background;
    public ImageView badge;
    final ThemeAdapter adapter;

    ThemeViewHolder(ThemeAdapter adapter) {
        this.adapter = adapter;
    }
}
