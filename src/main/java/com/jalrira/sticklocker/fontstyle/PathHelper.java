package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.AppConfig;

public class PathHelper {
	/**
	 * Get the path to the user directory.
	 * 
	 * @param addme
	 *            a String to add on the end of the path if needed.
	 * @return the configured base path followed by addme
	 */
	public static String getUserPath(String addme) {

		AppConfig config = LockApplication.getInstance().getConfig();
		return config.getServerHost() + addme;
	}
}
