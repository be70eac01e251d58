package com.jalrira.sticklocker.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Updates the battery sticker from battery broadcasts and rebuilds the drawing for its current
 * style.
 */
class BatteryChangeReceiver extends BroadcastReceiver {
    final BatteryStickerView view;

    BatteryChangeReceiver(BatteryStickerView paramBatteryStickerView)
    {
      this.view = paramBatteryStickerView;
    }

    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      if ("android.intent.action.BATTERY_CHANGED".equals(action))
      {
        this.view.batteryLevel = intent.getIntExtra("level", 0);
        // Status 2 is charging; 3, 4 and 5 (discharging, not charging, full) clear it. Other
        // values keep the previous flag.
        switch (intent.getIntExtra("status", 0))
        {
        default:
          break;
        case 2:
          this.view.charging = true;
          break;
        case 3:
        case 4:
        case 5:
          this.view.charging = false;
        }
        // An unknown style rebuilds nothing, but updateTransform still runs.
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
