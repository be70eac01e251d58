/*
 * Click listener bound to one category. It opens WallpaperListActivity with the category's id and
 * title in the "id" and "title" extras. It then records an analytics event whose label includes
 * the title. The adapter's context is used both to start the activity and to reach the application
 * context for tracking.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Intent;
import android.view.View;

import com.jalrira.sticklocker.activity.WallpaperListActivity;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.model.WallpaperCategory;

class WallpaperMoreClickListener implements android.view.View.OnClickListener {
    final WallpaperAdapter adapter;
    private final WallpaperCategory item;

    WallpaperMoreClickListener(WallpaperAdapter adapter, WallpaperCategory item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WallpaperListActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        // No FLAG_ACTIVITY_NEW_TASK is set, so this start relies on adapter.context being an
        // Activity context.
        adapter.context.startActivity(intent);
        AnalyticsTracker.onEvent(adapter.context.getApplicationContext(), "V5_MAIN_ACTIVITY", "WALLPAPER_MORE:" + item.getTitle());
    }
}
