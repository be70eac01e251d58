/*
 * Adapts two parallel arrays of resource ids, pictures and names, to a grid or list. Each row
 * inflates the locker grid item layout and fills its image and text from the same position.
 */
package com.jalrira.sticklocker.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;

/**
 * The items of a chooser panel of the DIY editor (plugins, stickers, locks): a picture and a name
 * each, both resources.
 */
class DiyChooserAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Parallel to names: the count comes from this array alone, so names must be at least as long,
     * or getView throws ArrayIndexOutOfBoundsException.
     */
    private final int[] icons;
    private final int[] names;

    DiyChooserAdapter(Context context, int[] icons, int[] names) {
        inflater = LayoutInflater.from(context);
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the picture's resource id, boxed as an Integer.
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is. Both children are set again below, because the row
        // may last have shown another position.
        if (view == null) {
            view = inflater.inflate(R.layout.gridview_item_locker, parent, false);
        }
        ((ImageView) view.findViewById(R.id.locker_imageview)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.locker_textview)).setText(names[position]);
        return view;
    }
}
