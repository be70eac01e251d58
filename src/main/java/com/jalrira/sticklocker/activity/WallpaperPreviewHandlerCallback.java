/*
 * Routes preview messages on the activity's handler: 50 calls onImageLoaded, 51 calls
 * onImageLoadFailed, and others are ignored.
 */
package com.jalrira.sticklocker.activity;

import android.os.Handler;
import android.os.Message;

class WallpaperPreviewHandlerCallback implements Handler.Callback {
	final WallpaperPreviewActivity activity;
	
	WallpaperPreviewHandlerCallback(WallpaperPreviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		int token = msg.what;
		// Drops queued copies of the same message, so several pending 50s cause one onImageLoaded
		// call.
		activity.handler.removeMessages(token);
		
		switch (token) {
		
		case 50:
			
			activity.onImageLoaded();
			
			break;
			
		case 51:
			
			activity.onImageLoadFailed();
		
			break;
			
		default:
			
			break;
		}
		
		return false;
	}

}
