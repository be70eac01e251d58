/*
 * Runs on its own thread for one font, loading or downloading the font's preview URL and reporting
 * back through a FontDownloadCallback.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.model.FontBean;

class FontDownloadTask implements Runnable {
	private final FontBean font;

	final FontListHandler owner;

	FontDownloadTask(FontListHandler owner, FontBean b) {
		this.owner = owner;
		this.font = b;
	}

	@Override
	public void run() {
		FontDownloader.loadOrDownload(font.getShowUrl(),
				new FontDownloadCallback(this));
	}
}
