/*
 * Copies the date picked in the platform date picker into DateTimePickerDialog's year, month and
 * day buttons as two-digit text, then relabels the dialog's count mode.
 */
package com.jalrira.sticklocker.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期设置回调
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateTimePickerDialog dialog;

    DateSetListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {

        dialog.yearButton.setText(String.valueOf(year));

        // The picker's month is zero-based, so 1 is added first: month 2 becomes "03" and month 11
        // becomes "12".
        if (month + 1 < 10) {
            dialog.monthText = "0"
                    + String.valueOf(month + 1);
        } else {
            dialog.monthText = String.valueOf(month + 1);
        }

        if (day < 10) {
            dialog.dayText = "0" + String.valueOf(day);
        } else {
            dialog.dayText = String.valueOf(day);
        }

        dialog.monthButton.setText(dialog.monthText);
        dialog.dayButton.setText(dialog.dayText);

        dialog.refreshCountType();

    }

}
