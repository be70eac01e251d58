/*
 * Runs on its own thread, started per list entry by FontListHandlerCallback, and has
 * FontDownloader load the entry's preview from its show URL.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.model.FontBean;

class FontImageLoader implements Runnable {
	final FontListHandlerCallback callback;
	private final FontBean fontItem;

	FontImageLoader(FontListHandlerCallback callback, FontBean fontBean) {
		this.callback = callback;
		fontItem = fontBean;
	}

	@Override
	public void run() {
		FontDownloader.loadOrDownload(fontItem.getShowUrl(), new FontImageLoadCallback(this));
	}
}
