/*
 * Redraws a time sticker once a second. Each MSG_TICK formats the current time, then picks the
 * date text and drawing routine from the view's styleType and updates the view's matrix. While
 * ticking is true it posts the next tick a second later, so clearing ticking ends the loop after
 * the current tick.
 */
package com.jalrira.sticklocker.view;

import android.os.Handler;
import android.os.Message;

import com.jalrira.sticklocker.fontstyle.TimeUtils;

/**
 * 时间贴纸刷新处理
 * @see TimeStickerView#tickHandler
 */
class TimeStickerTicker implements Handler.Callback {

    final TimeStickerView view;

    TimeStickerTicker(TimeStickerView view) {
        this.view = view;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case TimeStickerView.MSG_TICK:
                // Drops any queued tick so that at most one MSG_TICK is pending, even when a
                // tick was also posted from elsewhere.
                view.tickHandler.removeMessages(TimeStickerView.MSG_TICK);
                // The time text is renewed for every style, but the date text only for styles that
                // draw it, so in other styles it keeps its last value.
                view.timeText = TimeUtils.formatTime();

                // Styles 0 and 2 share the stacked layout but use different date formats, while 3,
                // 4 and 8 to 11 draw the time alone. A styleType outside 0 to 11 draws nothing but
                // still updates the matrix and reschedules.
                switch (view.styleType) {
                    case 0:
                        view.dateText = TimeUtils.formatDate();
                        view.drawStackedText(view.timeText, view.dateText);
                        break;
                    case 1:
                        view.dateText = TimeUtils.formatDate();
                        view.drawTwoLineText(view.timeText, view.dateText);
                        break;
                    case 2:
                        view.dateText = TimeUtils.formatDateTime();
                        view.drawStackedText(view.timeText, view.dateText);
                        break;
                    case 3:
                        view.drawTimeText(view.timeText);
                        break;
                    case 4:
                        view.drawBoldTimeText(view.timeText);
                        break;
                    case 5:
                        view.dateText = TimeUtils.formatDateTime();
                        view.drawDiamondFrameText(view.timeText, view.dateText);
                        break;
                    case 6:
                        view.drawAnalogClock();
                        break;
                    case 7:
                        view.dateText = TimeUtils.formatWeekday();
                        view.drawDialClock(view.dateText);
                        break;
                    case 8:
                        view.drawTintedBackgroundTime(view.timeText);
                        break;
                    case 9:
                        view.drawLargeBackgroundTime(view.timeText);
                        break;
                    case 10:
                        view.drawSplitBackgroundTime(view.timeText);
                        break;
                    case 11:
                        view.drawOffsetBackgroundTime(view.timeText);
                        break;
                }
                view.updateMatrix();

                if (view.ticking) {
                    // The delay counts from this point, so the time spent drawing adds to each
                    // interval.
                    view.tickHandler.sendEmptyMessageDelayed(TimeStickerView.MSG_TICK, 1000);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
