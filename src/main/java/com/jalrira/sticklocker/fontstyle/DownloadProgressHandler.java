/*
 * Drives a download's notification and its follow-up steps from messages, reading and updating the
 * shared state kept on an ApkDownloadTask. Message 4 redraws progress, 3 cancels the notification
 * and reports the stop, and 5 hands the finished file to the package installer. Cases 3 and 5 both
 * drop the task's URL from DownloadService.downloadQueue.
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

 class DownloadProgressHandler extends Handler {
     final ApkDownloadTask task;
    DownloadProgressHandler( ApkDownloadTask task) {
		this.task = task;
	}

     @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);
         switch (msg.what) {
             case 4: // progress update, obj is the percentage
                 // From Honeycomb the builder is updated and the notification rebuilt on each
                 // tick; older devices write into the custom contentView instead. msg.obj must be
                 // an Integer here because of the casts.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                     task.builder.setContentText(msg.obj + "%");
                     task.builder.setProgress(100, (Integer) msg.obj, false);
                     task.notification = task.builder.build();
                 } else {
                     task.notification.contentView.setProgressBar(
                             R.id.progressbar_notification, 100,
                             (Integer) msg.obj, false);
                     task.notification.contentView.setTextViewText(
                             R.id.textivew_notification, new StringBuilder(String.valueOf(task.title))
                                     .append(task.context.getResources().getString(R.string.downloadprogress)).append(msg.obj)
                                     .append("%").toString());
                 }
                 // Reusing notificationId replaces the previous progress notification instead of
                 // adding another.
                 task.notificationManager.notify(task.notificationId, task.notification);
                 break;
             case 3: // download stopped
                 task.notificationManager.cancel(task.notificationId);
                 CustomToast.makeText(task.context, R.string.
                         stopdownload, Toast.LENGTH_SHORT).show();
                 if (DownloadService.downloadQueue.contains(task.url)) {
                     DownloadService.downloadQueue.remove(task.url);
                 }
                 // The stop broadcast goes out only when a package name is known, and carries it
                 // as "packageName".
                 if (!TextUtils.isEmpty(task.packageName)) {
                     Intent appintent = new Intent(
                             "APP_DOWNLOAD_FAILD");
                     appintent.putExtra("packageName",
                             task.packageName);
                     task.context.sendBroadcast(appintent);
                 }
                 break;
             case 5: // download finished, obj is the file path
                 if (DownloadService.downloadQueue.contains(task.url)) {
                     DownloadService.downloadQueue.remove(task.url);
                 }
                 Intent intent = new Intent();
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 intent.setAction(Intent.ACTION_VIEW);
                 File file = new File((String) msg.obj);
                 // The installer opens, and the install event is tracked, only for an existing
                 // absolute path; the toast below is shown either way.
                 if (file.exists() && file.isAbsolute()) {
                     intent.setDataAndType(Uri.fromFile(file),
                             "application/vnd.android.package-archive");
                     task.context.startActivity(intent);
                     AnalyticsTracker.onEvent(task.context, "install", task.title);
                 }
                 CustomToast.makeText(task.context, R.string.
                         startinstall, Toast.LENGTH_SHORT).show();
                 // The progress notification is removed once the install step has been tried.
                 task.notificationManager.cancel(task.notificationId);
                 break;
             default:
                 break;
         }
     }
}
