/*
 * Callback for workHandler: code 101 reloads the cached font list and 102 fetches it, after
 * removing pending uiHandler messages with the same code.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;

class RefreshHandler implements Handler.Callback {

	final FontStylePanel owner;

	RefreshHandler(FontStylePanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean handleMessage(Message msg) {
		int type = msg.what;
		this.owner.uiHandler.removeMessages(msg.what);
		switch (type) {
		case 101:
			owner.loadCachedFonts();
			break;
		case 102:
			owner.fetchFontList();
			break;

		default:
			break;
		}

		return false;
	}
}
