/*
 * List adapter for the featured grid that keeps raw ThemeDetail items, which callers fill through
 * getItems(). Until that list has entries it reports nine placeholder cells that show only the
 * default icon. getView inflates item_featured_view once per recycled cell and caches the icon,
 * label and badge in a FeaturedViewHolder tag. Once data exists it loads each preview through the
 * Volley helper at the fragment's itemWidth and itemHeight, shows the likes count and reveals the
 * badge.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.ThemeDetail;

import java.util.ArrayList;

class FeaturedAdapter extends BaseAdapter {
    final FeaturedFragment fragment;
    private LayoutInflater inflater;
    private ArrayList items;

    public FeaturedAdapter(FeaturedFragment featured, Context context) {
        super();
        fragment = featured;
        inflater = LayoutInflater.from(context);
        items = new ArrayList();
    }

    /**
     * Returns the field itself, so callers add items to it and then need notifyDataSetChanged for
     * the grid to redraw.
     */
    public ArrayList getItems() {
        return items;
    }

    // shows 9 placeholder items until data is loaded
    @Override
    public int getCount() {
        return items.size() == 0 ? 9 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Null during the placeholder phase; otherwise position must be inside items or ArrayList
        // throws IndexOutOfBoundsException.
        return items.size() != 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeaturedViewHolder viewholder;
        if (view == null) {
            viewholder = new FeaturedViewHolder(this);
            view = inflater.inflate(R.layout.item_featured_view, parent, false);
            viewholder.icon = (ImageView) view.findViewById(R.id.item_featured_icon);
            viewholder.label = (TextView) view.findViewById(R.id.item_featured_label);
            viewholder.badge = view.findViewById(R.id.item_featured_badge);
            view.setTag(viewholder);
        } else {
            viewholder = (FeaturedViewHolder) view.getTag();
        }
        if (viewholder != null) {
            // Reset to the default first because a recycled cell may still hold an earlier item's
            // image.
            viewholder.icon.setBackgroundResource(R.drawable.ic_default_item_icon);
            if (items.size() > 0) {
                // Only reached with real data, so position is below items.size() because getCount
                // then returns that size.
                ThemeDetail theme = (ThemeDetail) items.get(position);
                com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), viewholder.icon, theme.getPreviewUrl(), R.drawable.ic_default_item_icon, R.drawable.ic_default_item_icon, fragment.itemWidth, fragment.itemHeight);
                // String.valueOf accepts any value of getLikes(), and a null shows as "null".
                viewholder.label.setText((new StringBuilder(String.valueOf(theme.getLikes()))).toString());
                viewholder.badge.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
