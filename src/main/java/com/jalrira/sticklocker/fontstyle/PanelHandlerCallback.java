/*
 * Handles the panel's load requests on workHandler: 101 loads the cached font list and 102 fetches
 * it from the server.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;

class PanelHandlerCallback implements Handler.Callback {
	final FontColorPanel panel;
	PanelHandlerCallback(FontColorPanel panel) {
		this.panel = panel;
	}
	@Override
	public boolean handleMessage(Message msg) {
		int type = msg.what;
		panel.uiHandler.removeMessages(msg.what);
		switch (type) {
		case 101:
			panel.loadCachedFonts();
			break;
		case 102:
			panel.fetchFontList();
			break;
		default:
			break;
		}
		return false;
	}

}
