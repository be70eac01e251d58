package com.jalrira.sticklocker.adapter;

import android.os.Handler;
import android.os.Message;

import com.jalrira.sticklocker.listener.ItemStateListener;

/**
 * Turns download events into handler messages: 0 for success, 1 for failure, 2 for progress with
 * progress in arg1. obj carries the file value, which the handler matches.
 */
class FontDownloadCallback implements ItemStateListener {
	private final Handler handler;
	final FontDownloadTask task;
	FontDownloadCallback(FontDownloadTask task, Handler handler){
		this.task = task;
		this.handler = handler;
	}
	@Override
	public void onEvent(String file) {
		Message msg = new Message();
		msg.obj = file;
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public void onEvent(String file, int progress) {
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = progress;
		msg.obj = file;
		handler.sendMessage(msg);
	}

	@Override
	public void onEvent(String file, String resp) {
		Message msg = new Message();
		msg.obj = file;
		msg.what = 0;
		handler.sendMessage(msg);
	}

}
