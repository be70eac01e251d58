/*
 * Receives the entered title and the stamp joined from DateTimePickerDialog's date and time
 * buttons.
 */
package com.jalrira.sticklocker.view;

/**
 * 确认监听回调接口
 */
public interface TimeConfirmListener {

    public void onConfirm(String title, String pickerDate);

}
