/*
 * Handles a tap on a font cell. A downloaded, unchecked font becomes the only checked one and is
 * reported to the adapter's handler. A font that is neither downloaded nor downloading is
 * downloaded on a new thread.
 */
package com.jalrira.sticklocker.adapter;

import android.os.Message;
import android.view.View;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.DebugLog;
import com.jalrira.sticklocker.fontstyle.FontDownloader;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.view.CustomToast;

class FontClickListener implements View.OnClickListener {
	private final FontBean font;
	private final int position;
	private final FontViewHolder holder;
	final FontAdapter adapter;
	FontClickListener(FontAdapter adapter, FontBean font, int position, FontViewHolder holder){
		this.adapter = adapter;
		this.font = font;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		DebugLog.logInfo("isDownloaded", font.isDownloaded());
		DebugLog.logInfo("isDownloading", font.isDownloading());
		// Tapping the font that is already checked, or one still downloading, falls through and
		// starts nothing, because the download branch below needs both flags false.
		if (font.isDownloaded() && !font.isChecked()) {
			font.setChecked(true);
			Message msg = new Message();
			if (position == 0) {
				msg.what = 3;
			} else if (position == 1) {
				msg.what = 2;
				msg.obj = Storage.fontDir + "en_one.ttf";
			} else {
				msg.what = 2;
				msg.obj = FontDownloader.cachePathFor(font
						.getDownloadUrl());
			}
			adapter.handler.sendMessage(msg);
			for (int i = 0; i < adapter.getCount(); i++) {
				if (i == position) {
					continue;
				}
				FontBean other = (FontBean) adapter.getItem(i);
				other.setChecked(false);
			}
			adapter.notifyDataSetChanged();
			return;
		}
		FontDownloadHandler handler = new FontDownloadHandler(this, font, holder);
		if (!font.isDownloading() && !font.isDownloaded()
				&& font.getDownloadUrl() != null) {
			CustomToast.makeText(
					adapter.context, R.string.download_start,
					0).show();
			// The progress wheel is tagged with the download URL, so FontDownloadHandler applies
			// progress messages only while this view still carries that tag.
			holder.progressView.setTag(font.getDownloadUrl());
			font.setDownloading(true);
			adapter.notifyDataSetChanged();
			new Thread(new FontDownloadTask(this, font, handler))
					.start();
		}
	}
}
