/*
 * Applies font list and font path messages to the panel on uiHandler's thread. What 1 installs a
 * new list and starts one preview loader thread per item, what 2 and 3 set or clear the active
 * font path and report both paths, and what 14 redraws the grid.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrira.sticklocker.model.FontBean;

import java.io.File;
import java.util.ArrayList;

class FontListHandlerCallback implements Handler.Callback {
	final FontColorPanel panel;

	FontListHandlerCallback(FontColorPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			ArrayList<FontBean> fontItems = (ArrayList<FontBean>) msg.obj;
			panel.fontAdapter.setItems(fontItems);
			panel.fontAdapter.notifyDataSetChanged();
			// Starts at index 2 because populateFontList always puts its two fixed entries first.
			for (int i = 2; i < fontItems.size(); i++) {
				FontBean fontBean = fontItems.get(i);
				new Thread(new FontImageLoader(this, fontBean)).start();
			}
			break;
		case 2:
			String newFontPath = (String) msg.obj;
			// An empty path or a missing file leaves both paths unchanged and reports nothing.
			if (!TextUtils.isEmpty(newFontPath) && new File(newFontPath).exists()) {
				if (panel.isFontPathSelected) {
					panel.fontPath = newFontPath;
				} else {
					panel.fontPathAlt = newFontPath;
				}
				panel.listener.onFontPathChanged(panel.fontPath, panel.fontPathAlt);
			}
			break;
		case 3:
			if (panel.isFontPathSelected) {
				panel.fontPath = null;
			} else {
				panel.fontPathAlt = null;
			}
			panel.listener.onFontPathChanged(panel.fontPath, panel.fontPathAlt);
			break;
		case 14:
			if (panel.fontAdapter != null) {
				panel.fontAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}

		// Returning false lets Handler.handleMessage run as well, which for a plain Handler does
		// nothing.
		return false;
	}
}
