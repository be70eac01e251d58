/*
 * Lives for as long as the system keeps it started. onCreate registers one receiver for both
 * actions, and onDestroy removes it. START_STICKY asks the system to recreate the service after it
 * is killed, and that recreation runs onCreate again and registers the receiver anew.
 */
package com.jalrira.sticklocker.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

/**
 * Runs while a theme is applied: it listens for the screen going off and for LockNow, and hands
 * each of them to its receiver, which shows the lock screen.
 */
public class CoreService extends Service {
    /**
     * Created before the receiver is registered, so it exists before any broadcast can arrive.
     */
    LockHandler lockHandler;
    private CoreServiceReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        lockHandler = new LockHandler();
        screenReceiver = new CoreServiceReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction("com.jalrira.sticklocker.LockNow");
        // From Android 13 a receiver registered at run time says whether other apps may reach it;
        // screen-off comes from the system and LockNow from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky: after the process is killed the system restarts the service, and onCreate
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, the registration made in onCreate would outlive the service and leak the
        // receiver.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
