/*
 * Fetches font files over HTTP into a cache directory, naming each file by the MD5 of its request
 * text. Both download paths stream into a .temp sibling and rename it into place only when the
 * byte count matches Content-Length or the length is unknown, so a partial download never sits
 * under the final name. loadOrDownload reports an existing non-empty file at once and otherwise
 * calls downloadWithProgress, which reports rising percentages, then the final path, or a failure
 * through the one-argument onEvent.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FontDownloader {
	public static void downloadFont(String name, String text) {
		try {
			String encodedText = URLEncoder.encode(text, "UTF-8");
			// The cache key is the font name plus the encoded text, so each distinct text gets its
			// own file.
			File file = new File(cachePathFor(name + "&c=" + encodedText));
			final File fileTemp = new File(cachePathFor(name + "&c=" + encodedText) + ".temp");
			final HttpURLConnection connection = (HttpURLConnection) new URL(
					"http://font-service.example/ttf/make.php?ft=" + name + "&c=" + encodedText).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5 * 1000);
			// Any non-200 status leaves the cache untouched.
			if (connection.getResponseCode() == 200) {
				long total = connection.getContentLength();
				InputStream is = connection.getInputStream();

				FileOutputStream fos = new FileOutputStream(fileTemp);

				byte[] buffer = new byte[1024];
				int len = -1;
				long readLength = 0;

				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					readLength += len;
				}
				fos.flush();
				is.close();
				fos.close();
				// A length of -1 is unknown (chunked or no Content-Length): the whole body was read.
				if (total == readLength || total == -1) {
					fileTemp.renameTo(file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String cachePathFor(String text) {
		// Creates the font directory on first use so later FileOutputStream calls have a parent to
		// write into.
		String path = Storage.fontDir;
		File fontFile = new File(path);
		if (!fontFile.exists()) {
			fontFile.mkdirs();
		}
		return path + "/" + Md5.md5(text);
	}

	public static void loadOrDownload(final String text, final ItemStateListener listener) {
		final File file = new File(cachePathFor(text));
		// A zero-length file counts as missing and is downloaded again.
		if (!file.exists() | file.length() == 0) {
			downloadWithProgress(text, listener);
		} else {
			listener.onEvent(text, file.getAbsolutePath());
		}
	}

	public static void downloadWithProgress(final String url, final ItemStateListener listener) {
		try {
			final File file = new File(cachePathFor(url));
			final File fileTemp = new File(cachePathFor(url) + ".temp");
			final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5 * 1000);
			if (connection.getResponseCode() == 200) {
				long total = connection.getContentLength();
				InputStream is = connection.getInputStream();

				FileOutputStream fos = new FileOutputStream(fileTemp);

				byte[] buffer = new byte[1024];
				int len = -1;
				int percent = 0;
				long readLength = 0;
				int maxProgress = 0;

				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					readLength += len;

					// Only strictly rising percentages are reported: with total 2048 and 1024-byte
					// reads, listeners get 50 then 100.
					percent = (int) ((readLength * 100) / total);
					if ((percent > maxProgress)) {
						listener.onEvent(url, percent);
						maxProgress = percent;
					}
				}
				fos.flush();
				is.close();
				fos.close();
				if (total == readLength || total == -1) {

					fileTemp.renameTo(file);
					listener.onEvent(url, file.getAbsolutePath());
				} else {
					listener.onEvent(url);
				}
			} else {
				listener.onEvent(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			listener.onEvent(url);
		}
	}
}
