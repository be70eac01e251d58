/*
 * Handles messages for the settings screen; message 40, posted by SettingToastRunnable, shows the
 * simple lock enabled toast.
 */
package com.jalrira.sticklocker.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

class SettingMessageHandler implements Handler.Callback {
    final SettingActivity activity;

    SettingMessageHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Pending copies of the same message are dropped first, so a burst of posts gives one
        // toast; returning false lets the Handler's own handleMessage run too.
        this.activity.handler.removeMessages(what);
        switch (what) {
            case 40:
                CustomToast.makeText(this.activity.mContext, R.string.simple_lock_enabled, Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }
}
