/*
 * Volley error listener for a FontStylePanel's list request; it keeps the panel only to reach its
 * workHandler, as FontPanelListErrorListener does for FontPanel.
 */
package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FontStyleListErrorListener implements Response.ErrorListener {

	final FontStylePanel owner;

	FontStyleListErrorListener(FontStylePanel fontStylePanel) {
		this.owner = fontStylePanel;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Every failure, whatever its cause, posts the same empty message 101 to the work handler,
		// which falls back to the cached list.
		this.owner.workHandler.sendEmptyMessage(101);
	}
}
