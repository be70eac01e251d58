/*
 * Volley success listener that hands the JSON list response, as is, to the FontStylePanel it was
 * built with, through handleFontList.
 */
package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Forwards the parsed list response unchanged; Volley delivers it on the main thread by default.
 */
class FontStyleListResponseListener implements Response.Listener<JSONObject> {

	final FontStylePanel owner;

	FontStyleListResponseListener(FontStylePanel fontStylePanel) {
		this.owner = fontStylePanel;
	}

	@Override
	public void onResponse(JSONObject response) {
		this.owner.handleFontList(response);
	}

}
