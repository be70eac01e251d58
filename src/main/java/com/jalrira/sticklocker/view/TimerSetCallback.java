package com.jalrira.sticklocker.view;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Applies the dialog's title and target time to a timer sticker and its stored style.
 */
class TimerSetCallback implements TimeConfirmListener {
    final TimerStickerView view;
    private final DateTimePickerDialog dialog;
    private final boolean positioned;

    TimerSetCallback(TimerStickerView view, DateTimePickerDialog dialog, boolean
            positioned) {
        this.view = view;
        this.dialog = dialog;
        this.positioned = positioned;
    }

    @Override
    public void onConfirm(String title, String pickerDate) {
        // Dismisses here because the OK button leaves the dialog open.
        dialog.dismiss();

        view.title = title;
        view.targetTime = pickerDate;

        view.style.targetTime = view.targetTime;
        view.style.title = view.title;

        String endDate = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date(System.currentTimeMillis()));

        // Both stamps are compared as numbers. A target already passed marks the timer expired, so
        // it counts up. Either way the refresh may run again, also after a countdown that ended.
        // An empty target is not compared; it removes the sticker below.
        view.autoRefresh = true;
        if (!TextUtils.isEmpty(pickerDate) && Long.valueOf(endDate) > Long.valueOf(pickerDate)) {
            view.expired = true;
        } else {
            view.expired = false;
        }

        view.style.expired = view.expired;

        // An empty title or target removes the sticker through deleteListener instead of drawing
        // it.
        if (TextUtils.isEmpty(view.title)
                || TextUtils.isEmpty(view.targetTime)) {
            view.deleteListener.onDelete(view.style, view);
        } else {
            view.remainingTime = TimerStickerView.getRemainingTime(view.context,
                    view.targetTime, endDate);

            view.drawContent(view.title, view.remainingTime);
            view.startRefresh();

            // If not positioned, the centre is the style's position plus half the bitmap size,
            // e.g. positionX 100 and width 60 give x 130, and then the editor opens.
            if (positioned) {
                view.updateLayout();
            } else {
                view.center.x = view.style.positionX + view.bitmap.getWidth() / 2;
                view.center.y = view.style.positionY + view.bitmap.getHeight() / 2;

                view.rotation = view.style.rotation;

                view.updateLayout();

                view.showEditor();
            }
        }
    }
}
