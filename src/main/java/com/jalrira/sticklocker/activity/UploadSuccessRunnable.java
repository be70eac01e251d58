/*
 * Runs on the UI thread after a successful upload: it marks the theme folder with an .uploaded
 * file and shows a dialog unless the activity is flagged closed.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.EmptyDialog;

import java.io.File;
import java.io.IOException;

class UploadSuccessRunnable implements Runnable {
    final ThemeUploadTask task;

    UploadSuccessRunnable(ThemeUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Marker creation is best effort; an IOException is logged, and the dialog still
            // shows.
            new File(this.task.activity.themePath, ".uploaded").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        EmptyDialog dialog = new EmptyDialog(this.task.activity.mContext);
        if (!this.task.activity.isClosed) {
            dialog.show();
        }
    }
}
