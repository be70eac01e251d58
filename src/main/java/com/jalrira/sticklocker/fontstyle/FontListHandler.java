package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrira.sticklocker.model.FontBean;

import java.util.ArrayList;

/**
 * Runs on uiHandler's looper. Code 1 delivers the font list; codes 2 to 5 change the chosen font;
 * code 14 redraws the grid.
 */
class FontListHandler implements Handler.Callback {

	final FontStylePanel owner;

	FontListHandler(FontStylePanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			@SuppressWarnings("unchecked")
			ArrayList<FontBean> list = (ArrayList<FontBean>) msg.obj;
			owner.fontAdapter.setItems(list);
			owner.fontAdapter.notifyDataSetChanged();
			// Starts at 2 to skip the two fixed entries added by handleFontList, and starts one
			// thread per remote font.
			for (int i = 2; i < list.size(); i++) {
				FontBean bean = list.get(i);
				new Thread(new FontDownloadTask(this, bean)).start();
				owner.uiHandler.sendEmptyMessage(14);
			}

			break;
		case 2:
			String path = (String) msg.obj;
			owner.fontPath = path;
			// Code 2 notifies only for a non-empty path, code 3 clears the font, and codes 4 and 5
			// notify unconditionally.
			if (!TextUtils.isEmpty(owner.fontPath)) {
				owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
						owner.color, owner.shadowColor);
			}
			break;
		case 3:
			owner.fontPath = null;
			owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
					owner.color, owner.shadowColor);
			break;
		case 4:
			path = (String) msg.obj;
			owner.fontPath = path;
			owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
					owner.color, owner.shadowColor);
			break;
		case 5:
			path = (String) msg.obj;
			owner.fontPath = path;
			owner.styleListener.onStyleChanged(owner.fontPath, owner.text,
					owner.color, owner.shadowColor);
			break;
		case 14:
			// A preview font finished downloading: redraw the grid with it.
			owner.fontAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		// Returning false lets Handler.handleMessage run after this callback as well.
		return false;
	}
}
