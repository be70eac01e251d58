/*
 * Volley error callback for a long-pressed image: posts message 601 with the URL, which
 * WebviewHandlerCallback answers by closing progress and showing an error toast.
 */
package com.jalrira.sticklocker.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WebviewImageErrorListener implements Response.ErrorListener {
	final WebviewActivity activity;
	private final String url;

	WebviewImageErrorListener(WebviewActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		Message msg = new Message();
		msg.what = 601;
		msg.obj = url;
		activity.handler.sendMessage(msg);
	}
}
