/*
 * Keeps decoded bitmaps in one process-wide LRU keyed by URL string, and decodes image files at a
 * sample size picked from their size on disk. getInstance lazily creates the single instance,
 * whose constructor builds the static cache that get and put use; below HONEYCOMB_MR1 the cache
 * stays null, so get returns null and put does nothing.
 */
package com.jalrira.sticklocker.fontstyle;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.LruCache;

import java.io.File;

public class BitmapCache {

	private BitmapCache() {
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// The budget is one twenty-fourth of the heap limit in bytes, matching BitmapLruCache's
		// byte-count sizing: a 96 MiB heap gives 4 MiB.
		int cacheSize = maxMemory / 24;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			cache = new BitmapLruCache(this, cacheSize);

		}
	}

	private static LruCache cache;

	public static long directorySize(File path) {
		long length = 0;
		if (path.exists() && path != null) {
			if (path.exists()) {
				if (path.isDirectory()) {
					File[] files = path.listFiles();
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							if (files[i].isDirectory()) {
								length += directorySize(files[i]);
							} else {
								length += files[i].length();
							}
						}
					}
				} else {
					length = path.length();
				}
			}
		}

		return length;
	}

	private static BitmapCache instance;

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public Bitmap get(String url) {
		if (cache != null) {
			return (Bitmap) cache.get(url);
		} else {
			return null;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void put(String url, Bitmap bitmap) {
		// An existing entry for the URL is kept, never replaced.
		Bitmap cached = get(url);
		if (cached == null && cache != null) {
			cache.put(url, bitmap);
		}
	}

	public Bitmap decodeScaled(String filepath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;

		long size = directorySize(new File(filepath));
		// A 2 MiB file gets inSampleSize 2, halving width and height.
		if (size > 5 * 1024 * 1024) {
			opts.inSampleSize = 5;
		} else if (size > 1024 * 1024) {
			opts.inSampleSize = 2;
		} else {
			opts.inSampleSize = 1;
		}

		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filepath, opts);

	}
}
