/*
 * Receives system broadcasts for a StatusbarStickerView and writes its fields directly.
 * Battery-change intents set its battery label and percentage text and then rebuild its text
 * bitmap. Screen-on and screen-off intents start and stop the view's periodic refresh.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryScreenReceiver extends BroadcastReceiver {

    final StatusbarStickerView view;

    BatteryScreenReceiver(StatusbarStickerView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra("level", 0); // 当前电量
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    0); // 充电状态
            // A status outside these five cases leaves batteryState at its previous value. That
            // includes the default 0 used when the extra is absent, which matches no
            // BatteryManager status constant.
            switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                view.batteryState = "charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                view.batteryState = "discharging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                view.batteryState = "full";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                view.batteryState = "not charging";
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                view.batteryState = "unknown";
                break;
            }
            // A level extra of 57 gives "57%", and a missing level extra gives "0%".
            view.batteryText = String.valueOf(level) + "%";
            view.createTextBitmap();

        }
        // A battery intent matches neither screen action, so only one branch acts on any
        // broadcast.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            view.startRefresh();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            view.stopRefresh();
        }
    }

}
