/*
 * Dispatches the wallpaper fragment's message codes: 100 loads wallpapers, 101 shows the error
 * state, and 102 refreshes the adapter. Any other code does nothing.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Handler;
import android.os.Message;

class WallpaperHandler implements Handler.Callback {
    final WallpaperFragment fragment;

    WallpaperHandler(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    public boolean handleMessage(Message message) {
        int messageCode = message.what;
        // Pending messages with the same code are removed first, so a burst of identical posts
        // runs only once.
        fragment.handler.removeMessages(message.what);
        switch (messageCode) {
            case 100:
                fragment.loadWallpapers(); break;
            case 101:
                fragment.showErrorState(); break;
            case 102:
                fragment.adapter.notifyDataSetChanged(); break;
            default: break;
        }
        return false;
    }
}
