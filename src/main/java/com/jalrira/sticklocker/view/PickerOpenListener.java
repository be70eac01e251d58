/*
 * Click listener that makes its DateTimePickerDialog open the date or time picker, chosen by the
 * mode code it was built with.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

/**
 * 弹出日期或时间选择器的监听实现类
 */
class PickerOpenListener implements View.OnClickListener {
    final DateTimePickerDialog dialog;
    /**
     * 选择器类型标识
     */
    private int pickerType = 0;

    /**
     * @param pickerType 选择器类型
     */
    public PickerOpenListener(DateTimePickerDialog dialog, int pickerType) {
        this.dialog = dialog;
        this.pickerType = pickerType;
    }

    /**
     * 弹出选择器
     */
    @Override
    public void onClick(View v) {
        dialog.showPicker(pickerType);
    }
}
