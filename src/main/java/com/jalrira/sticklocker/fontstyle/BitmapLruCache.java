/*
 * Sizes each LruCache entry by its bitmap's byte count, so maxSize is a byte budget; the Object
 * overload casts and delegates to the typed one.
 */
package com.jalrira.sticklocker.fontstyle;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

class BitmapLruCache extends LruCache {
	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();

	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOf((String) key, (Bitmap) value);
	}
}
