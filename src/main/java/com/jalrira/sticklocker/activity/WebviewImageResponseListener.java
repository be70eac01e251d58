/*
 * Volley success callback for a long-pressed image: caches the bitmap under the URL's
 * CENTER_INSIDE key and posts message 600 with the URL to the activity's handler.
 */
package com.jalrira.sticklocker.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.android.volley.Response;

class WebviewImageResponseListener implements Response.Listener<Bitmap> {
	final WebviewActivity activity;
	private final String url;

	WebviewImageResponseListener(WebviewActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;

	}

	@Override
	public void onResponse(Bitmap bitmap) {

		// A null bitmap posts nothing, so WebviewHandlerCallback never sees this request.
		if (bitmap != null) {

			String cacheKey = com.android.volley.VolleyHelper.getCacheKey(url, 0, 0,
					ImageView.ScaleType.CENTER_INSIDE);

			com.android.volley.VolleyHelper.getInstance()
					.putBitmap(cacheKey, bitmap);

			Message msg = new Message();
			msg.what = 600;
			msg.obj = url;
			activity.handler.sendMessage(msg);

		}

	}

}
