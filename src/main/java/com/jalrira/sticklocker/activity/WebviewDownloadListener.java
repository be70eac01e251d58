/*
 * Turns WebView downloads into DownloadService requests, passing the activity's appName and the
 * URL as extras. If the URL is already in the service's static downloadQueue, an in_download_queue
 * toast is shown instead.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.service.DownloadService;
import com.jalrira.sticklocker.view.CustomToast;

class WebviewDownloadListener implements DownloadListener {
	final WebviewActivity activity;

	WebviewDownloadListener(WebviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		
		// Only the exact URL string is compared, so the same file under another URL is queued
		// again.
		if (!DownloadService.downloadQueue.contains(url)) {
			Intent intent = new Intent(activity.mContext,
					DownloadService.class);
            intent.putExtra("name", activity.appName);
			intent.putExtra("url", url);
			activity.startService(intent);

		} else {
			CustomToast.makeText(activity.mContext,
					R.string.in_download_queue, Toast.LENGTH_SHORT).show();

		}
	}
}
