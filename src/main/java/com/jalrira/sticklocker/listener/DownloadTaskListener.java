package com.jalrira.sticklocker.listener;

/**
 * Callback for item events; overloads carry an index, nothing, or a string.
 */
public interface DownloadTaskListener {
	void onEvent(String itemTag, int index);
	
	void onEvent(String itemTag);
	
	void onEvent(String tipItemTag, String isChecked);
}
