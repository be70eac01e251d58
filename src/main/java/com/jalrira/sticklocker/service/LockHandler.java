/*
 * Reacts to each screen-off or LockNow broadcast CoreService receives, and does nothing at all
 * while the app config says no theme is enabled. When a theme is enabled, it first starts the lock
 * activity through its action and then plays the lock sound if one is switched on. Lock sound id 0
 * selects the system lock sound file; any other id is played as a resource.
 */
package com.jalrira.sticklocker.service;

import android.content.Context;
import android.content.Intent;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.SoundUtils;
import com.jalrira.sticklocker.model.AppConfig;

/**
 * What CoreService does with the broadcasts it gets (screen off, LockNow): while a theme is
 * applied, it shows the theme's lock screen (LockerActivity, started by its action) and plays the
 * lock sound chosen in the settings.
 */
public class LockHandler {
    public static final String ACTION_LOCKER = "com.jalrira.sticklocker.action.LOCKER";

    public void handle(Context context, Intent intent) {
        AppConfig config = LockApplication.getInstance().getConfig();
        if (config.isEnabled()) {
            // setPackage keeps the action from resolving to another app. FLAG_ACTIVITY_NEW_TASK is
            // needed because the context may not be an activity.
            context.startActivity(new Intent(ACTION_LOCKER).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (config.isLockSoundEnabled()) {
                // An id of 0 means the stock system lock sound file rather than a resource.
                if (config.getLockSoundId() == 0) {
                    SoundUtils.playFile(context, "/system/media/audio/ui/Lock.ogg");
                } else {
                    SoundUtils.playResource(context, config.getLockSoundId());
                }
            }
        }
    }
}
