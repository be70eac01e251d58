/*
 * Retries a failed theme upload when the user confirms. It calls uploadTheme again with the exact
 * form values the failed attempt used, reaching the activity through the failure runnable and its
 * task.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.view.ConfirmListener;

class UploadRetryCallback implements ConfirmListener {
    private final int category;
    private final String description;
    final UploadFailureRunnable runnable;
    private final String tags;
    private final String title;

    UploadRetryCallback(UploadFailureRunnable runnable, String title, String description, String tags, int category) {
        this.runnable = runnable;
        this.title = title;
        this.description = description;
        this.tags = tags;
        this.category = category;
    }

    @Override
    public void onConfirm() {
        this.runnable.task.activity.uploadTheme(this.title, this.description, this.tags, this.category);
    }
}
