/*
 * Handles both buttons of DateTimePickerDialog. OK rejects an empty title with a toast; otherwise
 * it joins the six date-time button texts into one stamp for the result listener. Cancel dismisses
 * the dialog.
 */
package com.jalrira.sticklocker.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 确定取消按钮监听
 */
class DateTimeButtonListener implements View.OnClickListener {

    final DateTimePickerDialog dialog;

    DateTimeButtonListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (v == dialog.okButton) {
            if (TextUtils.isEmpty(dialog.titleEdit.getText().toString())) {
                CustomToast.makeText(dialog.context, "计时器标题内容不能为空",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // A four-digit year plus two digits for each other part gives a 14-character stamp,
            // the length that setValues accepts back.
            dialog.buffer.append(dialog.yearButton.getText().toString())
                    .append(dialog.monthButton.getText().toString())
                    .append(dialog.dayButton.getText().toString())
                    .append(dialog.hourButton.getText().toString())
                    .append(dialog.minuteButton.getText().toString())
                    .append(dialog.secondButton.getText().toString()).toString();
            if (dialog.resultListener != null) {
                dialog.resultListener.onConfirm(
                        dialog.titleEdit.getText().toString(),
                        dialog.buffer.toString());
            }
            // OK does not dismiss the dialog here, and with no result listener the stamp is built
            // and then dropped.
            dialog.buffer.delete(0, dialog.buffer.length());
        }
        if (v == dialog.cancelButton) {
            dialog.dismiss();
        }
    }
}
