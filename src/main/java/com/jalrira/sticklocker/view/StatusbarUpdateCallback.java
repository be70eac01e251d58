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
            case 300:
                view.refreshHandler.removeMessages(300);
                view.timeText = TimeUtils.formatTime();
                view.createTextBitmap();
                view.updateMatrix();
                if (view.refreshing) {
                    view.refreshHandler.sendEmptyMessageDelayed(
                            300,
                            1000);
                }
                break;
        }
        return false;
    }

}
