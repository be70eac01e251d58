/*
 * Listens to a FontPanelDownloadTask and, on the (url, cachePath) event only, posts message 14 to
 * the panel's uiHandler, which PanelMessageHandler turns into a font grid refresh.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

class DownloadCallback implements ItemStateListener {
    final FontPanelDownloadTask task;

    DownloadCallback(FontPanelDownloadTask fontDownloadTask) {
        this.task = fontDownloadTask;
    }

    @Override
    public void onEvent(String url) {
    }

    @Override
    public void onEvent(String url,
                        String cachePath) {
        task.handler.panel.uiHandler
                .sendEmptyMessage(14);
    }

    @Override
    public void onEvent(String url,
                        int progress) {
    }
}
