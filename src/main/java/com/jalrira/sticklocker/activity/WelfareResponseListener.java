/*
 * Volley success callback for the welfare list: logs the raw JSON and passes it to the activity's
 * parseWelfareList.
 */
package com.jalrira.sticklocker.activity;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.DebugLog;

import org.json.JSONObject;

class WelfareResponseListener implements Response.Listener<JSONObject> {
	
	final WelfareActivity activity;
	
	WelfareResponseListener(WelfareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		
		DebugLog.logInfo("JSON", response.toString());
		activity.parseWelfareList(response);
		
	}
}
