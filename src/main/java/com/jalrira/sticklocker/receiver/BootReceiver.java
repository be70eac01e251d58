/*
 * Reacts to power broadcasts. On shutdown or reboot it marks a restart as pending in the app
 * config and deletes the daemon directory under the app's files directory. On boot completed it
 * sets the same flag and starts CoreService. Every action is logged, and any other action does
 * nothing more.
 */
package com.jalrira.sticklocker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.DebugLog;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.service.CoreService;

public class BootReceiver extends BroadcastReceiver {
    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.logInfo("-action-", action);
        if (Intent.ACTION_SHUTDOWN.equals(action) || Intent.ACTION_REBOOT.equals(action)) {
            LockApplication.getInstance().getConfig().setRestartPending(true);
            FileUtils.deleteRecursive(context.getApplicationContext().getFilesDir() + "/daemon");
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // The flag is set again at boot, so it is true at startup even when no shutdown
            // broadcast was received.
            LockApplication.getInstance().getConfig().setRestartPending(true);
            context.startService(new Intent(context, CoreService.class));
        }
    }
}
