/*
 * Runs on the UI thread after a failed upload and asks the user, in a confirm dialog, whether to
 * retry with the same title, description, tags and category.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.ConfirmDialog;

class UploadFailureRunnable implements Runnable {
    final ThemeUploadTask task;
    private final int category;
    private final String description;
    private final String tags;
    private final String title;

    UploadFailureRunnable(ThemeUploadTask task, String title, String description, String tags, int category) {
        this.task = task;
        this.title = title;
        this.description = description;
        this.tags = tags;
        this.category = category;
    }

    @Override
    public void run() {
        ConfirmDialog dialog = new ConfirmDialog(this.task.activity.mContext);
        dialog.setListener(new UploadRetryCallback(this, this.title, this.description, this.tags, this.category));
        // The dialog is skipped when the activity's isClosed flag is set, so nothing is shown for
        // a screen already closed.
        if (!this.task.activity.isClosed) {
            dialog.show();
        }
    }
}
