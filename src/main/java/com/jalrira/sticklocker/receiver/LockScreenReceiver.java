package com.jalrira.sticklocker.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrira.sticklocker.activity.LockScreenActivity;

/**
 * Device-admin receiver that opens the lock screen once admin is granted.
 */
public class LockScreenReceiver extends DeviceAdminReceiver {
    public LockScreenReceiver() {
    }

    public void onEnabled(Context context, Intent intent) {
        Intent lockIntent = new Intent(context, LockScreenActivity.class);
        // A receiver context is not an Activity, so it cannot start one without
        // FLAG_ACTIVITY_NEW_TASK.
        lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        lockIntent.putExtra("from_receiver", true);
        context.startActivity(lockIntent);
    }
}
