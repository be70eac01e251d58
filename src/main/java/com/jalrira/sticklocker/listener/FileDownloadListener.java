package com.jalrira.sticklocker.listener;

/**
 * Item state callback: overloads carry an index, nothing, or a state string.
 */
public interface FileDownloadListener {
	void onEvent(String itemTag, int index);
	
	void onEvent(String itemTag);
	
	void onEvent(String itemTag, String state);
}
