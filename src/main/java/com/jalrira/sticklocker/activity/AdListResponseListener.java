/*
 * Volley success callback that passes the parsed JSON object of the ad list response straight to
 * the activity's handleAdResponse.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class AdListResponseListener implements Response.Listener<JSONObject> {
    final AdListActivity activity;

	AdListResponseListener(AdListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
        activity.handleAdResponse(response);
	}
}
