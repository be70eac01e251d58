package com.jalrira.sticklocker.activity;

class DiyWallpaperDownloadRunnable implements Runnable {

	DiyWallpaperDownloadRunnable(DiyActivity diyactivity, String s) {
		activity = diyactivity;
		path = s;
	}

	final DiyActivity activity;

	private final String path;

	@Override
	public void run() {
		// Uses the same fixed path as the copy runnable. It is set before the download call and is
		// not reset here.
		activity.tempWallpaperPath = activity.getFilesDir() + "/" + "tempWallpaper";
		com.android.volley.a.a.a().a(path, "" + activity.getFilesDir(), "tempWallpaper");
	}
}
