/*
 * Turns each start request carrying a non-empty "MESSAGE" extra into one notification, then stops
 * for that request. The notification uses the custom_notification layout, with the app name as
 * title and the message as body. On Android 8 and later it is posted on the "push" channel, and a
 * tap launches the app's launcher activity.
 */
package com.jalrira.sticklocker.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.jalrira.sticklocker.R;

/**
 * Shows each push message that CCReceiver hands over in the "MESSAGE" extra as a notification;
 * tapping it opens the app.
 */
public class CCService extends Service {
    private static final String CHANNEL_ID = "push";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null, for instance when the system restarts a service, so it is
        // checked before reading the extra.
        String message = intent == null ? null : intent.getStringExtra("MESSAGE");
        if (!TextUtils.isEmpty(message)) {
            showNotification(message);
        }
        // Stopping by startId ends the service only if no newer start request has come in, so a
        // second message arriving meanwhile is not cut off.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void showNotification(String message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.custom_notification);
        views.setTextViewText(R.id.tv_cn_img_title, getString(R.string.app_name));
        views.setTextViewText(R.id.tv_cn_img_message, message);
        Notification.Builder builder;
        // Channels exist from API 26. Creating one whose id already exists does not make a second
        // channel, so doing it on every message is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContent(views)
                .setTicker(message).setAutoCancel(true);
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open != null) {
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. The intent is
            // only attached when the package has a launch intent.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        // The message's hash is the notification id, so a repeat of the same text replaces the
        // earlier notification instead of adding another.
        manager.notify(message.hashCode(), builder.build());
    }
}
