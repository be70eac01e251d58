package com.jalrira.sticklocker.listener;

/**
 * FontDownloader.loadOrDownload's events, each with the url asked for: failure, progress in
 * percent, and the cached file's path when done.
 */
public interface ItemStateListener {
	void onEvent(String url, int progress);
	
	void onEvent(String url);
	
	void onEvent(String url, String path);
}
