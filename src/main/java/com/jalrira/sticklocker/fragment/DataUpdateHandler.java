/*
 * Handler callback that, on message code 0, copies the scan thread's finished theme list into the
 * fragment's list and refreshes the adapter so the grid redraws.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Handler;
import android.os.Message;

class DataUpdateHandler implements Handler.Callback {
    final ThemeScanThread scanThread;

    DataUpdateHandler(ThemeScanThread scanThread) {
        this.scanThread = scanThread;
    }

    public boolean handleMessage(Message message) {
        // Other codes and a scan that produced no list are ignored; the result is false either
        // way, so the message is reported as not consumed.
        if (message.what != 0 || this.scanThread.themes == null) {
            return false;
        }
        this.scanThread.fragment.themes.clear();
        this.scanThread.fragment.themes.addAll(this.scanThread.themes);
        this.scanThread.fragment.adapter.notifyDataSetChanged();
        return false;
    }
}
