/*
 * Holds one row's child views so getView skips repeated findViewById lookups on recycled rows.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class WelfareViewHolder {
	final WelfareAdapter adapter;
	ImageView image;
	TextView title;

	View contentView;

	View actionView;

	View divider;
	WelfareViewHolder(WelfareAdapter adapter) {
		this.adapter = adapter;
	}

}
