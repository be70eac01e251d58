/*
 * Caches one featured cell's icon, label and badge views, so FeaturedAdapter skips findViewById
 * when a cell is recycled.
 */
package com.jalrira.sticklocker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FeaturedViewHolder {
    final FeaturedAdapter adapter;
    ImageView icon;
    TextView label;
    View badge;

    FeaturedViewHolder(FeaturedAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
