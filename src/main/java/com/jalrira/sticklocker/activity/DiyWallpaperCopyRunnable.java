/*
 * Copies the wallpaper file at the given path into a fixed tempWallpaper file in the app's files
 * directory and records that path on the activity.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.fontstyle.FileUtils;

import java.io.File;
import java.io.IOException;

class DiyWallpaperCopyRunnable implements Runnable {

	DiyWallpaperCopyRunnable(DiyActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	final DiyActivity activity;

	private final String path;

	@Override
	public void run() {
		try {
			activity.tempWallpaperPath = activity.getFilesDir() + "/" + "tempWallpaper";
			
			File localFile = new File(path);
			File tempFile = new File(activity.tempWallpaperPath);
			FileUtils.copyFile(localFile, tempFile);
		}catch (IOException e) {
			e.printStackTrace();
			// On an IO failure the path is set back to null, so a null tempWallpaperPath marks a
			// failed copy.
			activity.tempWallpaperPath = null;
		}
	}
}
