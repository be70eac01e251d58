/*
 * Caches one app row's child views, found once at inflation and reused when the adapter recycles
 * the row.
 */
package com.jalrira.sticklocker.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
	ImageView icon;
	TextView name;
	TextView size;
	TextView status;
	Button button;
	final AppAdapter adapter;
	
	AppViewHolder(AppAdapter adapter){
		this.adapter = adapter;
	}
}
