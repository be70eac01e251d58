/*
 * On a failed font list request, posts 101 to the panel's workHandler, which leads to
 * loadCachedFonts.
 */
package com.jalrira.sticklocker.fontstyle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FontListErrorListener implements Response.ErrorListener {
	final FontColorPanel panel;
	FontListErrorListener(FontColorPanel panel) {
		this.panel = panel;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// fall back to the cached font list
		panel.workHandler.sendEmptyMessage(101);
		
	}
}
