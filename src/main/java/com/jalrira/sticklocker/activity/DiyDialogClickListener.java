/*
 * Dialog button handler that marks the activity to finish once the dialog closes, then dismisses
 * the dialog.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

import com.jalrira.sticklocker.view.MessageDialog;

class DiyDialogClickListener implements View.OnClickListener {

    DiyDialogClickListener(DiyActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final DiyActivity activity;

    private final MessageDialog dialog;

    @Override
    public void onClick(View view) {
        // Set before dismiss so the dismiss callback already sees the flag.
        activity.finishOnClose = true;
        dialog.dismiss();
    }
}
