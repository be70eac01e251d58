/*
 * Back button handler for the wallpaper list that simply finishes the activity.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

class WallpaperListBackClickListener implements View.OnClickListener {
	
	final WallpaperListActivity activity;
	
	WallpaperListBackClickListener(WallpaperListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.finish();
	}

}
