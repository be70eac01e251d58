/*
 * Receives events for one icon download. Only the two-argument form (URL plus path) acts: it posts
 * message 14 to the activity's messageHandler, reached through the task's handler owner.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

class IconDownloadCallback implements ItemStateListener {
    IconDownloadCallback(IconDownloadTask task) {
        this.task = task;
    }

    public void onEvent(String url) {
    }

    public void onEvent(String url, String path) {
        this.task.handler.owner.messageHandler.sendEmptyMessage(14);
    }

    public void onEvent(String url, int percent) {
    }

    final IconDownloadTask task;
}
