/*
 * Callback that receives the three text values when a three-field dialog is submitted.
 */
package com.jalrira.sticklocker.view;

public interface DialogSubmitListener {
    void onSubmit(String field1, String field2, String field3);
}
