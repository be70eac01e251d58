/*
 * Posts message 40 to the settings handler, which shows the simple lock toast on the handler's
 * thread.
 */
package com.jalrira.sticklocker.activity;

class SettingToastRunnable implements Runnable {
    final SettingActivity activity;

    SettingToastRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(40);
    }
}
