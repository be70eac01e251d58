/*
 * Volley error callback for the ad list request: it ignores the error details and posts empty
 * message 0 to the activity's handler.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdListErrorListener implements Response.ErrorListener {
	
	AdListErrorListener(AdListActivity activity) {
		this.activity = activity;
	}

	final AdListActivity activity;
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handler.sendEmptyMessage(0);		
	}
}
