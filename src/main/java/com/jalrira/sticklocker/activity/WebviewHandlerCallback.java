/*
 * Finishes the long-press image flow on the activity's handler. Message 600 carries the cached
 * image URL and acts on the choice in imageUseType; message 601 reports a load failure.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.view.CustomToast;

class WebviewHandlerCallback implements Handler.Callback {
	final WebviewActivity activity;
	
	WebviewHandlerCallback(WebviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		switch (msg.what) {
		
		case 600:
			
			String url = (String) msg.obj;
			// Progress is closed first, so it goes away even when the URL is empty.
			activity.closeProgress();
			
			if (!TextUtils.isEmpty(url)) {
				
				// 602 comes from the save-to-album button; any other value, such as 603 from the
				// use button, opens DiyActivity and closes this screen.
				if(activity.imageUseType == 602){
					
					if(FileUtils.isExternalStorageMounted()) {
						
						activity.saveToAlbum(url);
					} else {
						
						CustomToast.makeText(activity.mContext, R.string.ch_make_sure_sdcard_avaliable, Toast.LENGTH_SHORT).show();
					}
				} else {
					
					AnalyticsTracker.onEvent(activity.mContext.getApplicationContext(), "V5_WEBVIEW_ACTIVITY",
							"DIY");
					
					Intent intent = new Intent(activity.mContext, DiyActivity.class);
					intent.putExtra("wallpaperUrl", url);
					activity.startActivity(intent);
					activity.finish();
				}
				
				// Reset so that a later dialog dismissed without a button press does not load the
				// image.
				activity.imageUseType = 0;
			}

			break;

		case 601:
			activity.closeProgress();
			CustomToast.makeText(activity, R.string.ch_error_happen,
					Toast.LENGTH_SHORT).show();

			break;
			
		default:
			break;
		}
		
		return false;
	}

	
}
