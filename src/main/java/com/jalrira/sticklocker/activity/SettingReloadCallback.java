package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.base.DismissListener;

/**
 * Reloads the settings view when the dialog closes.
 */
class SettingReloadCallback implements DismissListener {
    final SettingActivity activity;

    SettingReloadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.refreshSettings();
    }
}
