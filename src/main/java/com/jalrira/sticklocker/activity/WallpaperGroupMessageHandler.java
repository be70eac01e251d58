/*
 * Runs category screen updates on the handler's thread: 100 shows the loaded items, 101 shows the
 * error view, and 102 refreshes the adapter.
 */
package com.jalrira.sticklocker.activity;

import android.os.Handler;
import android.os.Message;

class WallpaperGroupMessageHandler implements Handler.Callback {
    final WallpaperGroupActivity activity;

    WallpaperGroupMessageHandler(WallpaperGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Pending copies of the same message are removed first, so repeated posts collapse into
        // one update.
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
                break;
        }
        return false;
    }
}
