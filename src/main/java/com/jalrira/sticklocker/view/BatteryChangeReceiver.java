/*
 * Keeps a BatteryStickerView in step with battery broadcasts. Each battery-changed intent copies
 * the level and charging state into the view's fields, rebuilds the one drawing that matches the
 * view's styleType, and then refreshes the view's transform. The receiver keeps no state of its
 * own.
 */
package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryChangeReceiver extends BroadcastReceiver {
    final BatteryStickerView view;

    BatteryChangeReceiver(BatteryStickerView view)
    {
      this.view = view;
    }

    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      // Comparing from the constant string means a null action yields false instead of throwing,
      // and every other action is ignored.
      if ("android.intent.action.BATTERY_CHANGED".equals(action))
      {
        // If the level extra is missing, it reads as 0.
        this.view.batteryLevel = intent.getIntExtra("level", 0);
        // Charging sets the flag; discharging, not charging and full clear it. Other values keep
        // the previous flag.
        switch (intent.getIntExtra("status", 0))
        {
        default:
          break;
        case BatteryManager.BATTERY_STATUS_CHARGING:
          this.view.charging = true;
          break;
        case BatteryManager.BATTERY_STATUS_DISCHARGING:
        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
        case BatteryManager.BATTERY_STATUS_FULL:
          this.view.charging = false;
        }
        // styleType values 0 to 5 each pick one builder. Any other value rebuilds nothing but
        // still reaches updateTransform.
        switch (this.view.styleType)
        {
        default:
          break;
        case 0:
          this.view.buildBatteryIcon();
          break;
        case 1:
          this.view.buildPercentText();
          break;
        case 2:
          this.view.buildPercentOverlay();
          break;
        case 3:
          this.view.buildPercentBelow();
          break;
        case 4:
          this.view.buildChargingLabel();
          break;
        case 5:
          this.view.buildPercentSide();
        }

        this.view.updateTransform();
      }
    }
  }
