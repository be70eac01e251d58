package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

/**
 * All three events are ignored, so download results change nothing here.
 */
class FontDownloadCallback implements ItemStateListener {
	final FontDownloadTask task;

	FontDownloadCallback(FontDownloadTask task) {
		this.task = task;
	}

	@Override
	public void onEvent(String event, String param) {
	}

	@Override
	public void onEvent(String event, int param) {
	}

	@Override
	public void onEvent(String event) {
	}
}
