/*
 * Shows a list of Bitmap objects, one per grid cell, each in a FullWidthImageView. The list passed
 * in is used as is, so changes to it show after the owner calls notifyDataSetChanged. Every
 * element must be a Bitmap, or the cast in getView fails.
 */
package com.jalrira.sticklocker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.FullWidthImageView;

import java.util.ArrayList;

public class BitmapAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;

	public BitmapAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	public ArrayList getItems() {
		return items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		BitmapViewHolder holder;
		if (view == null) {
			// 如果view为空,inflate一个新view出来
			view = LayoutInflater
					.from(context)
					.inflate(R.layout.gridview_item_shape, parent, false);
			holder = new BitmapViewHolder(this);
			holder.image = (FullWidthImageView) view.findViewById(R.id.column_imageview);
			view.setTag(holder);
		} else {
			holder = (BitmapViewHolder) view.getTag();
		}
		Bitmap bitmap = (Bitmap) items.get(position);
		holder.image.setImageBitmap(bitmap);

		return view;
	}

}
