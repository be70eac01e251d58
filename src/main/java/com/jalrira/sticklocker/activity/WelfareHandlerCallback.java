/*
 * Dispatches welfare-screen messages: 100 enables reload, 101 reports a failed load and 102
 * refreshes the list adapter.
 */
package com.jalrira.sticklocker.activity;

import android.os.Handler;
import android.os.Message;

class WelfareHandlerCallback implements Handler.Callback {
	final WelfareActivity activity;
	
	WelfareHandlerCallback(WelfareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		int token = msg.what;
		
		// Pending duplicates of the same message are dropped, so each burst is handled once.
		activity.handler.removeMessages(msg.what);
		
		switch (token) {
		case 100:
			activity.enableReload();
			break;
		case 101:
			activity.onLoadFailed();
			break;
		case 102:
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		
		return false;
	}

}
