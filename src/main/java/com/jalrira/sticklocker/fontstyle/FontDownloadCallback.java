package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

/**
 * A finished preview download redraws the font grid; the other events are ignored.
 */
class FontDownloadCallback implements ItemStateListener {
	final FontDownloadTask task;

	FontDownloadCallback(FontDownloadTask task) {
		this.task = task;
	}

	@Override
	public void onEvent(String event, String param) {
		task.owner.owner.uiHandler.sendEmptyMessage(14);
	}

	@Override
	public void onEvent(String event, int param) {
	}

	@Override
	public void onEvent(String event) {
	}
}
