/*
 * Runnable that hands the item's show URL to FontDownloader.loadOrDownload together with a
 * DownloadCallback built from this task; handler and item are fixed at construction.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.model.FontBean;

/**
 * Runs on its own thread and fetches the preview from showUrl, not the font file at downloadUrl.
 */
class FontPanelDownloadTask implements Runnable {
    final PanelMessageHandler handler;
    private final FontBean item;

    FontPanelDownloadTask(PanelMessageHandler fontPanel, FontBean item) {
        this.handler = fontPanel;
        this.item = item;
    }

    @Override
    public void run() {
        FontDownloader.loadOrDownload(item.getShowUrl(),
                new DownloadCallback(this));
    }
}
