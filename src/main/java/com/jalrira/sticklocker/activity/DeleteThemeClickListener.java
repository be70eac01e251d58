/*
 * Deletes a theme once the user confirms in a message dialog. The dialog is dismissed, the cache
 * is cleared for local themes, and the theme folder and its matching archive are removed. The
 * preview screen then closes, and a broadcast tells other screens that the local themes changed.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.view.View;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.view.MessageDialog;

import java.io.File;

class DeleteThemeClickListener implements View.OnClickListener {
    final LockThemePreviewActivity activity;
    private final MessageDialog dialog;

    DeleteThemeClickListener(LockThemePreviewActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.activity.isLocalTheme) {
            LockApplication.getInstance().getCacheManager().clearCache("", false);
        }
        FileUtils.deleteRecursive(this.activity.themePath);
        // The archive is named after the theme folder, so a folder named abc maps to abc.zip
        // inside Storage.zipDir.
        String zip = Storage.zipDir + new File(this.activity.themePath).getName() + ".zip";
        if (new File(zip).exists()) {
            FileUtils.deleteRecursive(zip);
        }
        this.activity.finish();
        Intent intent = new Intent("action.update.local.theme");
        this.activity.sendBroadcast(intent);
    }
}
