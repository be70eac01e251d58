/*
 * Opens the wallpaper list for a tapped category, passing its id and title, and records the choice
 * in analytics.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.model.WallpaperCategory;

class WallpaperGroupItemClickListener implements View.OnClickListener {
    final WallpaperGroupAdapter adapter;
    private final WallpaperCategory item;

    WallpaperGroupItemClickListener(WallpaperGroupAdapter adapter, WallpaperCategory item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, WallpaperListActivity.class);
        intent.putExtra("id", this.item.getId());
        intent.putExtra("title", this.item.getTitle());
        // The request code 10007 lets the opening activity pick out this result; the adapter's
        // context must be an Activity for the casts below to work.
        intent.putExtra("from_diy", true);
        ((Activity) this.adapter.context).startActivityForResult(intent, 10007);
        ((Activity) this.adapter.context).overridePendingTransition(R.anim.push_left_in, 0);
        // The event label appends the category title, e.g. WALLPAPER_MORE:Nature.
        AnalyticsTracker.onEvent(this.adapter.context.getApplicationContext(), "V5_MAIN_ACTIVITY", "WALLPAPER_MORE:" + this.item.getTitle());
    }
}
