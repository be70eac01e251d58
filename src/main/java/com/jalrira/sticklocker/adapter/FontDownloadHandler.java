/*
 * Applies one font download's messages to its FontBean on the thread that created the handler.
 * Message 0 marks the font downloaded, 1 clears both flags and reports failure, and 2 stores the
 * progress from arg1. Success and failure are matched to this font by download URL, and progress
 * by the URL tagged on the wheel view.
 */
package com.jalrira.sticklocker.adapter;

import android.os.Handler;
import android.os.Message;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.view.CustomToast;

class FontDownloadHandler extends Handler {
	private final FontBean font;
	private final FontViewHolder holder;
	final FontClickListener listener;
	FontDownloadHandler(FontClickListener listener, FontBean font, FontViewHolder holder){
		this.listener = listener;
		this.font = font;
		this.holder = holder;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (msg.obj.equals(font.getDownloadUrl())) {
				font.setDownloading(false);
				font.setDownloaded(true);
				CustomToast.makeText(
						listener.adapter.context, R.string.download_succsed,
						0).show();
				listener.adapter.notifyDataSetChanged();
			}
			break;
		case 1:
			if (msg.obj.equals(font.getDownloadUrl())) {
				font.setDownloading(false);
				font.setDownloaded(false);
				listener.adapter.notifyDataSetChanged();
				CustomToast.makeText(
						listener.adapter.context, R.string.download_faild,
						0).show();
			}
			break;
		case 2:
			if (msg.obj.equals(holder.progressView.getTag())) {
				font.setProgress(msg.arg1);
				listener.adapter.notifyDataSetChanged();
			}
			break;
		}
	}

}
