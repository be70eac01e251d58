/*
 * Binds the editor's filter list. Each row shows a filter's icon and label, plus a check mark when
 * the filter reports itself checked. Rows are recycled through a view holder kept in each row's
 * tag.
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
import com.jalrira.sticklocker.model.FilterConfig;

import java.util.ArrayList;

public class PaperListAdapter extends BaseAdapter {
    final PaperEditActivity activity;
    /**
     * Raw list that getView casts to FilterConfig, so every element must be one; the caller's list
     * is kept, not copied.
     */
    private ArrayList items;
    private LayoutInflater mInflater;

    public PaperListAdapter(PaperEditActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, e.g. the third row has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperViewHolder holder;
        // A fresh row is inflated and its child views are looked up once; a recycled row reuses
        // the holder stored in its tag, which saves repeated findViewById calls.
        if (convertView == null) {
            holder = new PaperViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.paper_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.paper_icon);
            holder.check = (ImageView) convertView.findViewById(R.id.paper_check);
            holder.label = (TextView) convertView.findViewById(R.id.paper_label);
            convertView.setTag(holder);
        } else {
            holder = (PaperViewHolder) convertView.getTag();
        }
        FilterConfig filter = (FilterConfig) this.items.get(position);
        holder.label.setText(filter.getLabel());
        // Both branches set visibility, since a recycled row may still show the mark from the
        // filter it displayed before.
        if (filter.isChecked()) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
        // getIconId() is the drawable resource id of the icon.
        holder.icon.setImageResource(filter.getIconId());
        return convertView;
    }
}
