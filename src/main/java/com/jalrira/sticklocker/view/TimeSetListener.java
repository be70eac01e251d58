/*
 * Writes the hour and minute chosen in the platform time picker into DateTimePickerDialog's
 * buttons, then relabels its count mode.
 */
package com.jalrira.sticklocker.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * 时间设置回调
 */
class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final DateTimePickerDialog dialog;

    TimeSetListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Padding to two digits, so 7 becomes "07", keeps the stamp fixed-width for the string
        // comparison in refreshCountType. The picker has no seconds, so the seconds button is left
        // untouched.
        if (hourOfDay < 10) {
            dialog.hourText = "0" + String.valueOf(hourOfDay);
        } else {
            dialog.hourText = String.valueOf(hourOfDay);
        }

        dialog.hourButton.setText(dialog.hourText);

        if (minute < 10) {
            dialog.minuteButton.setText("0"
                    + String.valueOf(minute));
        } else {
            dialog.minuteButton.setText(String.valueOf(minute));
        }

        dialog.refreshCountType();
    }

}
