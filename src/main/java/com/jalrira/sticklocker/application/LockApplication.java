package com.jalrira.sticklocker.application;

import android.app.Application;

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
		Storage.init(this);
		config = new AppConfig(this);
		com.android.volley.a.a.init(this);
	}

	public AppConfig getConfig() {
		return config;
	}

	public com.android.volley.a.a getCacheManager() {
		return com.android.volley.a.a.a();
	}
}
