/*
 * Runs on its own thread to load or download one font's file by its download URL. A
 * FontDownloadCallback posts each result and progress step to the handler.
 */
package com.jalrira.sticklocker.adapter;

import android.os.Handler;

import com.jalrira.sticklocker.fontstyle.FontDownloader;
import com.jalrira.sticklocker.model.FontBean;

class FontDownloadTask implements Runnable {
	private final FontBean font;
	private final Handler handler;
	final FontClickListener listener;
	FontDownloadTask(FontClickListener listener, FontBean font, Handler handler){
		this.listener = listener;
		this.font = font;
		this.handler = handler;
	}

	@Override
	public void run() {
		FontDownloader.loadOrDownload(font.getDownloadUrl(),
				new FontDownloadCallback(this, handler));
	}

	
}
