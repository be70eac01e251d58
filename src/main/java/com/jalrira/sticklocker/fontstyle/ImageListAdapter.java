/*
 * Grid adapter that binds each list item to the background of one ImageView. An item is either a
 * FontBean, drawn from the file FontDownloader caches for its show URL, or a NamedValue whose id
 * is a drawable resource. Position 0 of a non-FontBean entry always shows the lock_style_none
 * drawable. Rows are recycled through an ImageViewHolder kept as the view tag.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.model.NamedValue;

import java.util.ArrayList;

class ImageListAdapter extends BaseAdapter {
    public ImageListAdapter(LockStyleActivity activity, Context context) {
        // Starts as an empty list so getCount works before setItems is ever called.
        this.items = new ArrayList();
        this.owner = activity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is left alone; otherwise the list is emptied and the grid told to redraw.
     */
    public void clear() {
        if(this.items != null) {
            this.items.clear();
            this.notifyDataSetChanged();
        }

    }

    /**
     * Keeps the caller's list reference and does not call notifyDataSetChanged, so the caller must
     * refresh the grid after replacing it.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if(convertView == null) {
            holder = new ImageViewHolder(this);
            // Inflating with attachToRoot false leaves attaching the row to the AdapterView.
            convertView = this.inflater.inflate(R.layout.plugin_shape_gridview_item, parent, false);
            holder.icon = (ImageView)convertView.findViewById(R.id.shape_imageview);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder)convertView.getTag();
        }

        Object item = this.getItem(position);
        if (item instanceof FontBean) {
            // A picture of the server shows its icon once fetched (message 14 redraws the grid).
            Drawable icon = Drawable.createFromPath(FontDownloader.cachePathFor(((FontBean) item).getShowUrl()));
            holder.icon.setBackground(icon != null ? icon : this.owner.context.getResources().getDrawable(R.drawable.lock_style_none));
        } else if(position != 0) {
            NamedValue background = (NamedValue)this.getItem(position);

            // setBackground exists from Jelly Bean (API 16); older releases use the deprecated
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.icon.setBackground(this.owner.context.getResources().getDrawable(background.getId()));
            } else {
                holder.icon.setBackgroundDrawable(this.owner.context.getResources().getDrawable(background.getId()));
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.icon.setBackground(this.owner.context.getResources().getDrawable(R.drawable.lock_style_none));
        } else {
            holder.icon.setBackgroundDrawable(this.owner.context.getResources().getDrawable(R.drawable.lock_style_none));
        }

        return convertView;
    }

    private ArrayList items;
    final LockStyleActivity owner;
    private LayoutInflater inflater;
}
