/*
 * Feeds the wallpaper category list. Each row shows a category's title and a thumbnail loaded
 * through Volley, and a tap opens that category's wallpapers. Before any categories are added, the
 * list shows placeholder rows that are inflated but left unbound. getItems returns the live
 * backing list, so additions to it appear once the adapter is notified.
 */
package com.jalrira.sticklocker.activity;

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

public class WallpaperGroupAdapter extends BaseAdapter {
    final WallpaperGroupActivity activity;
    Context context;
    private ArrayList<WallpaperCategory> items;
    private LayoutInflater mInflater;

    public WallpaperGroupAdapter(WallpaperGroupActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public ArrayList<WallpaperCategory> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        // An empty list reports 8 rows, so the screen shows eight blank placeholder rows until
        // categories are added; otherwise the count is the number of categories.
        return this.items.size() == 0 ? 8 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Placeholder rows have no item, so null is returned for them.
        return this.items.size() == 0 ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? 0 : position - 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperGroupViewHolder holder;
        if (convertView == null) {
            holder = new WallpaperGroupViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.wallpaper_group_item, parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.wallpaper_group_thumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.wallpaper_group_title);
            holder.container = (LinearLayout) convertView.findViewById(R.id.wallpaper_group_container);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (WallpaperGroupViewHolder) convertView.getTag();
        }
        // Binding only happens once there are categories; a placeholder row keeps whatever the
        // inflated layout shows.
        if (this.items.size() != 0) {
            WallpaperCategory item = (WallpaperCategory) getItem(position);
            holder.title.setText(item.getTitle());
            com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), holder.thumbnail, item.getThumbnailUrl(), R.drawable.thumb_bg, R.drawable.thumb_bg);
            // A new click listener is set on each bind, so a recycled row opens the category it
            // now shows, not the one it showed before.
            holder.container.setOnClickListener(new WallpaperGroupItemClickListener(this, item));
            // Only the last row shows its divider: with 5 categories, position 4 shows it and
            // positions 0 to 3 hide it.
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
