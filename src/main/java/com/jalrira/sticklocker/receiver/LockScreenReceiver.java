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
        Intent intent1 = new Intent(context, LockScreenActivity.class);
        // This flag is FLAG_ACTIVITY_NEW_TASK. A receiver context is not an Activity, so it cannot
        // start one without it.
        intent1.setFlags(0x10000000);
        intent1.putExtra("from_receiver", true);
        context.startActivity(intent1);
    }
}
