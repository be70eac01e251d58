/*
 * Sets up a progress notification for an APK download and runs the transfer on a worker thread.
 * start() picks a notification id and builds the notification from the title. execute() logs an
 * analytics event, posts an initial 0% message, and starts ApkDownloadRunnable, which reports
 * progress, the finished path or a failure to handler. Set the title and icon before start(), and
 * the url before execute(), since those calls read them.
 */
package com.jalrira.sticklocker.fontstyle;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.jalrira.sticklocker.R;

public class ApkDownloadTask {
	public ApkDownloadTask(Context context) {

		this.context = context;
	}

	private Bitmap largeIcon;
	NotificationManager notificationManager;
	Notification notification;
	int notificationId = 0x3eb;
	NotificationCompat.Builder builder;
	Handler handler = new DownloadHandler(this);
	public Context context;
	String title;
	String url;
	String packageName;
	/** While true the download shows its notification, toasts and the installer. */
	boolean active = true;
	ApkDownloadListener listener;

	public void start() {
		String now = System.currentTimeMillis() + "";
		// The id is the latter half of the millisecond clock's digits. A 13-digit value keeps its
		// last 7 digits, at most 9999999, which fits an int.
		notificationId = Integer.parseInt(now.substring(now.length() / 2, now.length()));
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		// build
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new NotificationCompat.Builder(context);

			builder.setSmallIcon(R.drawable.icon_downloadwallpaper);
			if (largeIcon == null) {
				largeIcon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_downloadwallpaper))
						.getBitmap();
			}
			builder.setLargeIcon(largeIcon);

			builder.setContentTitle(title);
			builder.setContentText("0%");
			builder.setProgress(100, 0, false);

			notification = builder.build();
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.icon = android.R.drawable.stat_sys_download;
			// An empty Intent gives the notification a content intent that names no target.
			notification.contentIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);
			notification = builder.build();
		} else {
			notification = new Notification(R.drawable.icon_downloadwallpaper, "", System.currentTimeMillis());
			notification.icon = android.R.drawable.stat_sys_download;
			notification.flags = Notification.FLAG_NO_CLEAR;
			notification.contentView = new RemoteViews(context.getPackageName(), R.layout.common_download_notification);
			notification.contentView.setProgressBar(R.id.progressbar_notification, 100, 0, false);
			notification.contentView.setTextViewText(R.id.textivew_notification, "0%");
			notification.contentIntent = PendingIntent.getActivity(context, 0, new Intent(), 0);

		}
	}

	/**
	 * A null bitmap is ignored and the current icon is kept. The icon only takes effect if set
	 * before start().
	 */
	public void setIcon(Bitmap bitmap) {
		if (bitmap != null) {
			largeIcon = bitmap;
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void execute() {
		AnalyticsTracker.onEvent(context, "download", title);
		Message msg = new Message();
		// what 4 with obj 0 matches the progress messages the runnable sends, so the handler sees
		// 0% before any bytes arrive.
		msg.obj = 0;
		msg.what = 4;
		handler.sendMessage(msg);
		new Thread(new ApkDownloadRunnable(this)).start();
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;

	}

	public void setName(String title) {
		this.title = title;
	}

	public void setListener(ApkDownloadListener listener) {
		this.listener = listener;
	}
}
