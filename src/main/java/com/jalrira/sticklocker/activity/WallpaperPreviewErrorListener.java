package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperPreviewErrorListener implements Response.ErrorListener {
	
	final WallpaperPreviewActivity activity;
	
	WallpaperPreviewErrorListener(WallpaperPreviewActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Errors are ignored, so imageLoaded keeps its previous value.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
}
