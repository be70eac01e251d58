package com.jalrira.sticklocker.listener;

/**
 * DownloadTask's events, each with the download's url: failure, progress in percent, and the saved
 * file's path when done.
 */
public interface ItemListener {
	void onEvent(String url, int progress);
	
	void onEvent(String url);
	
	void onEvent(String url, String path);
}
