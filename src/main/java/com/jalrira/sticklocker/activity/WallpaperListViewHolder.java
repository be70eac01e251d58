/*
 * Holds the item ImageView of one recycled wallpaper cell, stored in the cell's view tag by
 * WallpaperListAdapter.
 */
package com.jalrira.sticklocker.activity;

import android.widget.ImageView;

public class WallpaperListViewHolder {
	public ImageView image;

	final WallpaperListAdapter adapter;

	public WallpaperListViewHolder(WallpaperListAdapter adapter) {
		this.adapter = adapter;
	}
}
