/*
 * Holds one font cell's views, looked up once at inflation; the tag on progressView also carries
 * the URL of the download allowed to update that cell.
 */
package com.jalrira.sticklocker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrira.sticklocker.view.SquareWheelProcessView;

class FontViewHolder {
	public ImageView iconView;
	public TextView symbolView;
	public TextView symbolSubView;
	public TextView titleView;
	public SquareWheelProcessView progressView;
	final FontAdapter adapter;
	FontViewHolder(FontAdapter adapter){
		this.adapter = adapter;
	}
}
