/*
 * Volley success callback for the wallpaper list request: logs the raw JSON and hands the object
 * to the activity's parseWallpaperList.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.DebugLog;

import org.json.JSONObject;

class WallpaperListResponseListener implements Response.Listener<JSONObject> {
	
	final WallpaperListActivity activity;
	
	WallpaperListResponseListener(WallpaperListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		
		DebugLog.logDebug("WALLPAPER_LIST", response.toString());
		activity.parseWallpaperList(response);
	}
}
