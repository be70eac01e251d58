/*
 * Refreshes a timer sticker each second. Every MSG_REFRESH recomputes the remaining time from now
 * to the view's target stamp, redraws the title and text, and reschedules itself while refreshing
 * is true.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimerTickHandler extends Handler {

    final TimerStickerView view;

    TimerTickHandler(TimerStickerView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TimerStickerView.MSG_REFRESH:
                view.refreshHandler.removeMessages(TimerStickerView.MSG_REFRESH);

                String endDate = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date(System.currentTimeMillis()));

                view.remainingTime = TimerStickerView.getRemainingTime(view.context,
                        view.targetTime, endDate);

                if (!view.expired) {
                    // Long.valueOf needs a numeric targetTime. Once the current time passes the
                    // target, a countdown's text is cleared.
                    if (Long.valueOf(endDate) > Long
                            .valueOf(view.targetTime)) {
                        view.remainingTime = "";
                    }
                }

                // An expired timer counts up and is never stopped here. A countdown that has ended
                // turns auto refresh off and shows zero.
                if ((view.remainingTime == null || "".equals(view.remainingTime))
                        && !view.expired) {
                    view.autoRefresh = false;
                    view.stopRefresh();
                    view.remainingTime = "0|时|0|分|0|秒";
                }
                view.drawContent(view.title, view.remainingTime);
                view.updateMatrix();

                if (view.refreshing) {
                    view.refreshHandler.sendEmptyMessageDelayed(TimerStickerView.MSG_REFRESH, 1000);
                }
                break;
        }
    }

}
