/*
 * Handles taps on an app row's button by branching on the label the adapter drew. The downloading
 * label does nothing and the launch label starts the installed app. Any other label asks
 * DownloadService to fetch the app, unless its URL is already in that service's queue.
 */
package com.jalrira.sticklocker.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.AppInfo;
import com.jalrira.sticklocker.service.DownloadService;
import com.jalrira.sticklocker.view.CustomToast;

class AppButtonClickListener implements View.OnClickListener {
	private final AppViewHolder holder;
	private final AppInfo app;
	final AppAdapter adapter;

	AppButtonClickListener(AppAdapter adapter, AppViewHolder holder,
			AppInfo app) {
		this.adapter = adapter;
		this.holder = holder;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		if (!holder.button.getText().equals("下载中")) {
			if (holder.button.getText().equals("启动")) {
				Intent intent = adapter.context.getPackageManager()
						.getLaunchIntentForPackage(app.getPackageName());
				adapter.context.startActivity(intent);
			} else {
				// Queue the download unless this URL is already being downloaded
				if (!DownloadService.downloadQueue.contains(app
						.getDownloadUrl())) {
					Intent intent = new Intent(adapter.context,
							DownloadService.class);
					intent.putExtra("name", app.getName());
					intent.putExtra("url", app.getDownloadUrl());
					intent.putExtra("imageUrl", app.getIconUrl());
					intent.putExtra("packageName", app.getPackageName());
					adapter.context.startService(intent);
					// The label is set at once, so a second tap before the next redraw hits the
					// downloading branch and is ignored.
					holder.button.setText("下载中");
				} else {
					CustomToast.makeText(adapter.context,
							R.string.app_is_downloading, 0)
							.show();
				}
			}
		}
	}
}
