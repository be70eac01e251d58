/*
 * Keeps one Volley RequestQueue, backed by a disk cache under the app's cache folder, and a bitmap
 * memory cache that also serves as ImageLoader's cache, so every loadImage call and the cache
 * readers share the same hits. init must run before getInstance, which returns null until then,
 * and the constructor starts the queue at once. getCachedBitmap and getCachedJson read what
 * earlier requests left behind without going to the network. clearCache empties the memory side by
 * key part and can empty the disk side whole.
 */
package com.android.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The app's own request and image-cache helper: one Volley request queue, a memory cache of
 * bitmaps by key, and the app's cache manager. {@link #init(Context)} runs once at start.
 */
public class VolleyHelper implements ImageLoader.ImageCache {
	/**
	 * Null until init runs.
	 */
	private static VolleyHelper instance;
	private final RequestQueue queue;
	private final LruCache<String, Bitmap> memory;

	private VolleyHelper(Context context) {
		queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
				new BasicNetwork(new HurlStack()));
		queue.start();
		// Sized in bytes, not entries: an eighth of the heap limit (a 256 MB limit gives 32 MB),
		// and sizeOf charges each bitmap its byte count, so eviction follows memory use.
		memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public static void init(Context context) {
		instance = new VolleyHelper(context);
	}

	public static VolleyHelper getInstance() {
		return instance;
	}

	/** The key under which Volley's ImageLoader keeps a bitmap of url at that size. */
	public static String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		return "#W" + maxWidth + "#H" + maxHeight + "#S" + scaleType.ordinal() + url;
	}

	public RequestQueue getRequestQueue() {
		return queue;
	}

	public void addToRequestQueue(Request request) {
		queue.add(request);
	}

	@Override
	public Bitmap getBitmap(String key) {
		return memory.get(key);
	}

	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		memory.put(key, bitmap);
	}

	/** The bitmap of url: from memory, at full size or under its plain key, else from the disk cache. */
	public Bitmap getCachedBitmap(String url) {
		// Tried in order: the full-size key, then the bare url as a key, then the disk entry. A
		// disk hit is decoded afresh on each call and is not put into memory.
		Bitmap bitmap = memory.get(getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE));
		if (bitmap == null) {
			bitmap = memory.get(url);
		}
		Cache.Entry entry = bitmap == null ? queue.getCache().get(url) : null;
		if (entry != null && entry.data != null) {
			bitmap = BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
		}
		return bitmap;
	}

	/** The last JSON answer for url kept in Volley's disk cache, or null. */
	public JSONObject getCachedJson(String url) {
		Cache.Entry entry = queue.getCache().get(url);
		if (entry == null || entry.data == null) {
			return null;
		}
		try {
			// Bytes are read as UTF-8, and any decoding or parse error gives null, the same as a
			// miss.
			return new JSONObject(new String(entry.data, "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	public void loadImage(RequestQueue requestQueue, ImageView view, String url, int defaultRes, int errorRes) {
		loadImage(requestQueue, view, url, defaultRes, errorRes, 0, 0);
	}

	public void loadImage(RequestQueue requestQueue, ImageView view, String url, int defaultRes, int errorRes,
			int maxWidth, int maxHeight) {
		// Each call makes a new ImageLoader, but with this helper as its cache, so hits still come
		// from the shared memory cache. A size of 0 by 0 asks for the full size.
		new ImageLoader(requestQueue, this).get(url, ImageLoader.getImageListener(view, defaultRes, errorRes),
				maxWidth, maxHeight);
	}

	/** Loads url into view, then hands the bitmap or the error on to the caller's listeners. */
	public void loadImage(RequestQueue requestQueue, final ImageView view, final String url, int defaultRes, final int errorRes,
			final Response.Listener<Bitmap> listener, final Response.ErrorListener errorListener) {
		// The default picture shows first, and a memory hit replaces it and answers the listener
		// before any request is made.
		view.setImageResource(defaultRes);
		String key = getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
		Bitmap cached = memory.get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			listener.onResponse(cached);
			return;
		}
		// Volley calls back on the main thread, where the view may be touched. On error the error
		// picture replaces the default.
		requestQueue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				view.setImageBitmap(bitmap);
				listener.onResponse(bitmap);
			}
		}, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				view.setImageResource(errorRes);
				errorListener.onErrorResponse(error);
			}
		}));
	}

	/** Saves what url holds as dir + name, blocking; url may also be a local path. */
	public boolean downloadToFile(String url, String dir, String name) {
		new File(dir).mkdirs();
		try {
			// This blocks on network or file I/O, so it must run off the main thread. A url
			// without "://" is opened as a file path, and any failure returns false; a copy that
			// breaks midway leaves its partial file behind.
			InputStream in = url.contains("://") ? new URL(url).openStream() : new FileInputStream(url);
			OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Drops the cached bitmaps whose key contains keyPart ("" for all), and the disk cache too if asked. */
	public void clearCache(String keyPart, boolean disk) {
		// Walks a snapshot of the keys so entries can be removed while looping.
		for (String key : memory.snapshot().keySet()) {
			if (key.contains(keyPart)) {
				memory.remove(key);
			}
		}
		if (disk) {
			queue.getCache().clear();
		}
	}
}
