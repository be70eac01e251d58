/*
 * Runs wallpaper list updates on the handler's thread, with the same codes as the category screen:
 * 100 shows items, 101 shows the error view, and 102 refreshes the list.
 */
package com.jalrira.sticklocker.activity;

import android.os.Handler;
import android.os.Message;

class WallpaperListMessageHandler implements Handler.Callback {
    final WallpaperListActivity activity;

    WallpaperListMessageHandler(WallpaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        this.activity.handler.removeMessages(msg.what);
        switch (what) {
            case 100:
                this.activity.showItems();
                break;
            case 101:
                this.activity.showError();
                break;
            case 102:
                this.activity.adapter.notifyDataSetChanged();
                // isLoading is cleared only after the adapter refresh, so it stays set until the
                // adapter has been told of the new data.
                this.activity.isLoading = false;
                break;
        }
        return false;
    }
}
