/*
 * Runnable that passes one FontBean's show URL to FontDownloader.loadOrDownload with an
 * IconDownloadCallback. The handler field stays package-visible because that callback reads it to
 * reach the activity.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.model.FontBean;

class IconDownloadTask implements Runnable {

    IconDownloadTask(ImageListMessageHandler handler, FontBean item) {
        this.handler = handler;
        this.item = item;
    }

    public void run() {
        FontDownloader.loadOrDownload(this.item.getShowUrl(), new IconDownloadCallback(this));
    }

    final ImageListMessageHandler handler;
    private final FontBean item;
}
