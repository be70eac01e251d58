/*
 * Records the fixed tempWallpaper path on the activity, then has VolleyHelper download the URL to
 * a file of that name in the app's files directory.
 */
package com.jalrira.sticklocker.activity;

class DiyWallpaperDownloadRunnable implements Runnable {

	DiyWallpaperDownloadRunnable(DiyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	final DiyActivity activity;

	private final String url;

	@Override
	public void run() {
		activity.tempWallpaperPath = activity.getFilesDir() + "/" + "tempWallpaper";
		com.android.volley.VolleyHelper.getInstance().downloadToFile(url, "" + activity.getFilesDir(), "tempWallpaper");
	}
}
