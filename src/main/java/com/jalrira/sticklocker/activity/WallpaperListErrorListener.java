/*
 * Volley error callback for the wallpaper list request; it only posts message 101 to the
 * activity's handler, so the failure is handled where that handler runs.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperListErrorListener implements Response.ErrorListener {
	
	final WallpaperListActivity activity;
	
	WallpaperListErrorListener(WallpaperListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
		activity.handler.sendEmptyMessage(101);
	}
}
