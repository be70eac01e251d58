/*
 * Adapter for the wallpaper category list. While its item list is empty it reports placeholder
 * cells that keep the inflated layout's default look. Once items exist, each cell shows the
 * category title and loads the thumbnail through the Volley helper, using a default drawable while
 * loading and on failure. A click opens that category's list. getItems returns the internal list
 * itself, so callers fill it directly and then need notifyDataSetChanged to show the change.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.WallpaperCategory;

import java.util.ArrayList;

public class WallpaperAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    final WallpaperFragment fragment;

    public WallpaperAdapter(WallpaperFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
    }

    public ArrayList getItems() {
        return items;
    }

    // Shows placeholder cells while no items are loaded
    public int getCount() {
        if (items.size() == 0)
            return 8;
        else
            return items.size();
    }

    public Object getItem(int position) {
        // Placeholder positions have no item, so null is returned for them.
        if (items.size() == 0) {
            return null;
        } else {
            return items.get(position);
        }
    }

    public long getItemId(int position) {
        // Positions 0 and 1 both map to id 0; later positions map to position minus one, e.g.
        // position 3 gives id 2.
        if (position == 0) {
            return 0L;
        } else {
            return position - 1;
        }
    }

    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View view, ViewGroup parent) {
        WallpaperViewHolder holder;
        if (view == null) {
            holder = new WallpaperViewHolder(this);
            view = inflater.inflate(R.layout.adapter_wallpapers, parent, false);
            holder.thumbnail = (ImageView) view.findViewById(R.id.adaper_wallpapers_thumbnail);
            holder.title = (TextView) view.findViewById(R.id.adaper_wallpapers_title);
            holder.container = (LinearLayout) view.findViewById(R.id.adaper_wallpapers_container);
            view.setTag(holder);
        } else {
            holder = (WallpaperViewHolder) view.getTag();
        }
        // Placeholder cells are returned without binding any title, image or click listener.
        if (items.size() != 0) {
            WallpaperCategory category = (WallpaperCategory) getItem(position);
            holder.title.setText(category.getTitle());
            com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), holder.thumbnail, category.getThumbnailUrl(), R.drawable.bg_thumbnail_default, R.drawable.bg_thumbnail_default);
            // A new listener is attached on every bind and replaces the old one, so a recycled
            // container opens the category it currently shows.
            holder.container.setOnClickListener(new WallpaperMoreClickListener(this, category));
        }
        return view;
    }
}
