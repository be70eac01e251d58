/*
 * Volley image callback for a chosen wallpaper: on a non-null bitmap it records the path, sets the
 * bitmap as the theme view background and caches it in the shared VolleyHelper memory cache.
 */
package com.jalrira.sticklocker.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;

class DiyBitmapListener implements Response.Listener<Bitmap> {

	DiyBitmapListener(DiyActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	final DiyActivity activity;
	private final String path;

	@Override
	public void onResponse(Bitmap bitmap) {
		// A null bitmap changes nothing.
		if (bitmap != null) {
			activity.setWallpaperPath(path);
            // setBackground exists only from API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.themeView.setBackground(BitmapUtils.toDrawable(activity.mContext, bitmap));
            } else {
                activity.themeView.setBackgroundDrawable(BitmapUtils.toDrawable(activity.mContext, bitmap));
            }
			
			// The key uses zero width, zero height and CENTER_INSIDE, so only lookups with those
			// same arguments hit this entry.
			String cacheKey = com.android.volley.VolleyHelper.getCacheKey(path, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
			com.android.volley.VolleyHelper.getInstance().putBitmap(cacheKey, bitmap);
		}
	}
}
