/*
 * Passes a successful font list reply straight to the panel's populateFontList.
 */
package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;

import org.json.JSONObject;

class FontListResponseListener implements Response.Listener<JSONObject> {
	final FontColorPanel panel;
	FontListResponseListener(FontColorPanel panel) {
		this.panel = panel;
	}
	@Override
	public void onResponse(final JSONObject response) {
		panel.populateFontList(response);
	}
}
