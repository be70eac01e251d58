/*
 * Caches the icon, check mark and label views of one filter row so PaperListAdapter can rebind a
 * row without lookups.
 */
package com.jalrira.sticklocker.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PaperViewHolder {
    public ImageView check;
    public ImageView icon;
    final PaperListAdapter adapter;
    public TextView label;

    PaperViewHolder(PaperListAdapter adapter) {
        this.adapter = adapter;
    }
}
