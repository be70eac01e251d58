/*
 * Volley error callback for the welfare list: posts message 101, which WelfareHandlerCallback
 * turns into the activity's onLoadFailed.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WelfareErrorListener implements Response.ErrorListener {
	
	final WelfareActivity activity;

	WelfareErrorListener(WelfareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
		activity.handler.sendEmptyMessage(101);
		
	}
}
