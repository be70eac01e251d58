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
	 * imageLoaded keeps its previous value; message 51 shows the thumbnail instead.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handler.sendEmptyMessage(51);
	}
}
