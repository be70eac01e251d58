/*
 * Handles the MSG_REFRESH message for a StatusbarStickerView. It reformats the time, rebuilds the
 * text bitmap and matrix, and posts the message again one second later while the view's refreshing
 * flag is set.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

import com.jalrira.sticklocker.fontstyle.TimeUtils;

class StatusbarUpdateCallback implements Handler.Callback {

    final StatusbarStickerView view;

    StatusbarUpdateCallback(StatusbarStickerView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Periodic refresh of the status bar text, once per second while refreshing
            case StatusbarStickerView.MSG_REFRESH:
                // Clearing any queued MSG_REFRESH first keeps at most one refresh pending, even if
                // another was already queued.
                view.refreshHandler.removeMessages(StatusbarStickerView.MSG_REFRESH);
                view.timeText = TimeUtils.formatTime();
                view.createTextBitmap();
                view.updateMatrix();
                // Once refreshing is cleared, nothing is posted again and the cycle ends after
                // this update.
                if (view.refreshing) {
                    view.refreshHandler.sendEmptyMessageDelayed(
                            StatusbarStickerView.MSG_REFRESH,
                            1000);
                }
                break;
        }
        return false;
    }

}
