/*
 * Builds content-server URLs by appending a path to the server host held in the application's
 * AppConfig, with no separator added between the two.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.AppConfig;

public class PathHelper {
	/**
	 * Get the URL of a path on the content server.
	 * 
	 * @param path
	 *            a String to add on the end of the server host.
	 * @return the configured server host followed by path
	 */
	public static String getServerUrl(String path) {

		AppConfig config = LockApplication.getInstance().getConfig();
		return config.getServerHost() + path;
	}
}
