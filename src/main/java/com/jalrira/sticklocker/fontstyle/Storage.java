/*
 * init fills the static paths; until it runs they are null. Each folder is made under sticklocker
 * on shared storage, and its path ends with a slash so a file name can be appended directly.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's folders (each ending in "/") and the content server's default hosts. The folders sit
 * under the shared storage and are made at start by {@link #init(Context)}.
 */
public class Storage {
	/** Default base URLs of the content server, tried in turn; the setting in AppConfig overrides them. */
	public static final String[] SERVER_HOSTS = { "http://127.0.0.1:8080/", "http://localhost:8080/" };

	public static String THEME_PATH;
	public static String fontDir;
	public static String imageDir;
	public static String cacheDir;
	public static String tempDir;
	public static String zipDir;

	public static void init(Context context) {
		File root = new File(Environment.getExternalStorageDirectory(), "sticklocker");
		THEME_PATH = dir(root, "theme");
		fontDir = dir(root, "font");
		imageDir = dir(root, "image");
		cacheDir = dir(root, "cache");
		tempDir = dir(root, "temp");
		zipDir = dir(root, "zip");
	}

	private static String dir(File root, String name) {
		File dir = new File(root, name);
		// The result isn't checked: an existing folder is kept, and a folder that can't be made
		// still gets its path.
		dir.mkdirs();
		// For the font folder this gives a path ending in sticklocker/font/.
		return dir.getAbsolutePath() + "/";
	}
}
