/*
 * Keeps a static reference to the running application, prepares storage, copies a bundled font
 * once, then builds the shared AppConfig and the Volley helper. getInstance returns null until
 * onCreate has run.
 */
package com.jalrira.sticklocker.application;

import android.app.Application;

import java.io.File;
import java.io.IOException;

import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.AppConfig;

/**
 * The application: holds the settings and the request/image cache that receivers, services and
 * views reach through {@link #getInstance()}.
 */
public class LockApplication extends Application {
	private static LockApplication instance;
	private AppConfig config;

	public static LockApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Storage must be set up before fontDir is read just below.
		Storage.init(this);
		// The font grids' second entry, "one", is this font in the font folder.
		File oneFont = new File(Storage.fontDir + "en_one.ttf");
		// The asset is copied only when the file is absent, and a failed copy is only logged.
		if (!oneFont.exists()) {
			try {
				FileUtils.copyStream(getAssets().open("en_one.ttf"), oneFont);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		config = new AppConfig(this);
		com.android.volley.VolleyHelper.init(this);
	}

	public AppConfig getConfig() {
		return config;
	}

	/**
	 * Returns the Volley helper singleton set up in onCreate, not a field of this class.
	 */
	public com.android.volley.VolleyHelper getCacheManager() {
		return com.android.volley.VolleyHelper.getInstance();
	}
}
