/*
 * Receives the upload form, closes its dialog and starts the theme upload with a category chosen
 * from the request type.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.DialogSubmitListener;
import com.jalrira.sticklocker.view.PasswordSetupDialog;

class UploadFormCallback implements DialogSubmitListener {
    final LockThemePreviewActivity activity;
    private final PasswordSetupDialog dialog;
    private final int requestType;

    UploadFormCallback(LockThemePreviewActivity activity, PasswordSetupDialog dialog, int requestType) {
        this.activity = activity;
        this.dialog = dialog;
        this.requestType = requestType;
    }

    @Override
    public void onSubmit(String title, String description, String tags) {
        this.dialog.dismiss();
        // Request type 5 uploads with category 1; any other value, e.g. 4, uploads with category
        // 3.
        if (this.requestType == 5) {
            this.activity.uploadTheme(title, description, tags, 1);
        } else {
            this.activity.uploadTheme(title, description, tags, 3);
        }
    }
}
