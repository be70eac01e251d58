/*
 * Volley success callback for the full-size preview: shows the bitmap, sets imageLoaded, caches it
 * and posts message 50, which WallpaperPreviewHandlerCallback turns into onImageLoaded.
 */
package com.jalrira.sticklocker.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

class WallpaperPreviewBitmapListener implements Response.Listener<Bitmap> {
	
	final WallpaperPreviewActivity activity;
	
	WallpaperPreviewBitmapListener(WallpaperPreviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		
		// A null bitmap posts nothing, so neither onImageLoaded nor onImageLoadFailed runs.
		if(bitmap != null) {
			
			activity.previewImage.setImageBitmap(bitmap);
		    // SetWallpaperRunnable reads this flag to download imageUrl instead of thumbUrl.
		    activity.imageLoaded = true;	
			String cacheKey = com.android.volley.VolleyHelper.getCacheKey(activity.imageUrl,0,0,ImageView.ScaleType.CENTER_INSIDE); 
			com.android.volley.VolleyHelper.getInstance().putBitmap(cacheKey,bitmap);
			activity.handler.sendEmptyMessage(50);
		}
		
		
	}

	
}
