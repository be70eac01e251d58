/*
 * Feeds a wallpaper grid: each cell inflates ch_wallpaper_item and loads its WallpaperItem's image
 * URL through VolleyHelper with the activity's image listeners. Until the list has items, it
 * reports 12 placeholder cells that show only the background. Recycled cells keep their ImageView
 * in a WallpaperListViewHolder stored in the view tag.
 */
package com.jalrira.sticklocker.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.WallpaperItem;

import java.util.ArrayList;

public class WallpaperListAdapter extends BaseAdapter {

    private ArrayList items;
    private LayoutInflater inflater;
    final WallpaperListActivity activity;

    public WallpaperListAdapter(WallpaperListActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers fill it in place.
     */
    public ArrayList getItems() {
        return items;
    }

    @Override
    public int getCount() {
        if (items.size() == 0) {
            // Placeholder count while empty; getItem returns null for these cells and getView
            // skips the image load.
            return 12;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions 0 and 1 both map to id 0; position 5 gives id 4.
        return position == 0 ? 0 : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 7, 14 and so on get type 0 and all others type 1, matching getViewTypeCount
        // of 2; getView inflates the same layout for both.
        return position % 7 == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperListViewHolder holder = null;

        if (convertView == null) {
            holder = new WallpaperListViewHolder(this);
            convertView = inflater.inflate(R.layout.ch_wallpaper_item, parent,
                    false);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.item_img);
            convertView.setTag(holder);
        } else {
            holder = (WallpaperListViewHolder) convertView.getTag();
        }

        /**
         * 给ImageView设置缓冲
         */
        if (holder != null) {
            // The background is set on every bind, including recycled views and empty placeholder
            // cells.
            holder.image.setBackgroundResource(R.drawable.wallpaper_image_bg);
            if (items.size() > 0) {
                WallpaperItem item = (WallpaperItem) getItem(position);
                com.android.volley.VolleyHelper.getInstance()
                        .loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), holder.image, item.getImageUrl(),
                                R.drawable.wallpaper_image_bg, R.drawable.wallpaper_image_bg,
                                activity.imageListener, activity.imageErrorListener);
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
