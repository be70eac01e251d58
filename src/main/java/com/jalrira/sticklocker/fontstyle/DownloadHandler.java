/*
 * Turns download events for one ApkDownloadTask into user-visible effects. Message 3 reports
 * failure, 4 updates the progress notification, and 5 reports completion and opens the package
 * installer. All state is read from the owning task: the listener, URL, title, notification
 * objects and the active flag. The listener hears about failure and completion whether or not the
 * task is active. The notification, the shared DownloadService queue, toasts and broadcasts are
 * touched only while active is true.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.service.DownloadService;
import com.jalrira.sticklocker.view.CustomToast;

import java.io.File;

class DownloadHandler extends Handler {

    DownloadHandler(ApkDownloadTask task) {
        this.owner = task;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        File apkFile;
        switch(msg.what) {
        // Failure path. The listener is told first. If the task is active, its notification is
        // cancelled, a toast is shown, the URL leaves the shared queue, and an APP_DOWNLOAD_FAILD
        // broadcast carries the package name.
        case 3:
            if(this.owner.listener != null) {
                this.owner.listener.onFailed(this.owner.url, this.owner.title);
            }

            if(this.owner.active) {
                this.owner.notificationManager.cancel(this.owner.notificationId);
                CustomToast.makeText(this.owner.context, R.string.download_faild, Toast.LENGTH_SHORT).show();
                if(DownloadService.downloadQueue.contains(this.owner.url)) {
                    DownloadService.downloadQueue.remove(this.owner.url);
                }

                // The broadcast is skipped when packageName is null or empty.
                if(!TextUtils.isEmpty(this.owner.packageName)) {
                    Intent intent = new Intent("APP_DOWNLOAD_FAILD");
                    intent.putExtra("packageName", this.owner.packageName);
                    this.owner.context.sendBroadcast(intent);
                }
            }

            return;
        case 4:
            // msg.obj carries an Integer percent out of 100. For example, 42 shows "42%" and fills
            // the bar to 42 of 100.
            if(this.owner.active) {
                // From Honeycomb on, the builder rebuilds the whole notification. Older releases
                // edit the progress bar and text of the existing notification's custom content
                // view in place.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.owner.builder.setContentText(msg.obj + "%");
                    this.owner.builder.setProgress(100, ((Integer)msg.obj).intValue(), false);
                    this.owner.notification = this.owner.builder.build();
                } else {
                    this.owner.notification.contentView.setProgressBar(R.id.progressbar_notification, 100, ((Integer)msg.obj).intValue(), false);
                    this.owner.notification.contentView.setTextViewText(R.id.textivew_notification, new StringBuilder(String.valueOf(this.owner.title)).append(this.owner.context.getString(R.string.download_progress)).append(msg.obj).append("%").toString());
                }

                // Both branches repost under the same notificationId, so the update replaces the
                // shown notification rather than adding one.
                this.owner.notificationManager.notify(this.owner.notificationId, this.owner.notification);
                return;
            }

            return;
        // Completion path. msg.obj holds the saved APK's path as a String.
        case 5:
            if(this.owner.listener != null) {
                this.owner.listener.onCompleted(this.owner.url, this.owner.title);
            }

            if(this.owner.active) {
                if(DownloadService.downloadQueue.contains(this.owner.url)) {
                    DownloadService.downloadQueue.remove(this.owner.url);
                }

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                apkFile = new File((String)msg.obj);
                // The installer opens only for an existing absolute path. The notification is
                // cancelled either way.
                if(apkFile.exists() && apkFile.isAbsolute()) {
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    this.owner.context.startActivity(intent);
                    if(!TextUtils.isEmpty(this.owner.title)) {
                        AnalyticsTracker.onEvent(this.owner.context, "install", this.owner.title);
                    }
                }

                this.owner.notificationManager.cancel(this.owner.notificationId);
                return;
            }

            return;
        default:
        }
    }

    final ApkDownloadTask owner;
}
