/*
 * Reloads the settings screen's state when a dialog reports it was dismissed, so changes made in
 * that dialog appear.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.base.DismissListener;

class SettingRefreshCallback implements DismissListener {
    final SettingActivity activity;

    SettingRefreshCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.refreshSettings();
    }
}
