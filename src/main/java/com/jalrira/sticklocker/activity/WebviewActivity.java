/*
 * Sets up a WebView with JavaScript, a page client, a chrome client, a download listener, a script
 * bridge, and key and long-press listeners, each given this activity, then loads the url extra.
 * The fields hold state that those helpers read and write between callbacks, and the handler
 * receives their results on the main thread. loadImage and saveToAlbum form a two-step path: the
 * picture is first fetched into the image cache, then read back from it and written to the album
 * folder.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.Md5;
import com.jalrira.sticklocker.fontstyle.Storage;

import java.io.File;

/**
 * The in-app web page (extras "url" and "title"). The page's alert, confirm and prompt open the
 * app's dialogs, a file download goes to DownloadService, and a long-pressed picture can be saved
 * to the album (602) or used in DIY (603).
 */
public class WebviewActivity extends BaseActivity {
	boolean okClick;
	String promptText;
	String shareTitle;
	String shareUrl;
	String webContent;
	String appName;
	int imageUseType;
	Handler handler;
	private View progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chrome);
		handler = new Handler(new WebviewHandlerCallback(this));
		shareUrl = getIntent().getStringExtra("url");
		shareTitle = getIntent().getStringExtra("title");
		// The title extra doubles as the app name, and both are null when the extra is absent.
		appName = shareTitle;
		((TextView) findViewById(R.id.chrome_title)).setText(shareTitle);
		progress = findViewById(R.id.chrome_progress);
		WebView webView = (WebView) findViewById(R.id.chrome_webView);
		// JavaScript must be on for the htmlBridge interface added below to be callable from the
		// page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebviewClientImpl(this));
		webView.setWebChromeClient(new WebviewChromeClient(this));
		webView.setDownloadListener(new WebviewDownloadListener(this));
		webView.addJavascriptInterface(new JsHtmlBridge(this), "htmlBridge");
		webView.setOnKeyListener(new WebviewKeyListener(this, webView));
		webView.setOnLongClickListener(new WebviewImageLongClickListener(this));
		findViewById(R.id.button_back).setOnClickListener(new WebviewBackClickListener(this, webView));
		findViewById(R.id.button_share).setOnClickListener(new WebviewShareClickListener(this));
		webView.loadUrl(shareUrl);
	}

	void closeProgress() {
		progress.setVisibility(View.GONE);
	}

	/** Fetches the picture at url into the image cache; the handler gets 600 or 601. */
	void loadImage(String url) {
		progress.setVisibility(View.VISIBLE);
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new ImageRequest(url, new WebviewImageResponseListener(this, url), 0, 0,
				ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new WebviewImageErrorListener(this, url)));
	}

	/** Writes the cached picture of url into the album folder, off the main thread. */
	void saveToAlbum(final String url) {
		// The key is built from the same url, 0, 0 and CENTER_INSIDE that loadImage requests with,
		// so it points at the entry that request stored. The bitmap is read on the calling thread
		// before the worker starts.
		final Bitmap bitmap = com.android.volley.VolleyHelper.getInstance()
				.getBitmap(com.android.volley.VolleyHelper.getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE));
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Naming the file by the url's MD5 means that saving the same picture twice
				// overwrites one file.
				File file = new File(Storage.imageDir, Md5.md5(url) + ".jpg");
				BitmapUtils.saveBitmap(file, bitmap, true);
				// saveBitmap reports no failure, so a non-empty file is the only test of success.
				// The scan and the toast are skipped otherwise.
				if (file.length() > 0) {
					// The media-scan broadcast makes the new file show up in the gallery.
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
					runOnUiThread(new WebviewToastRunnable(WebviewActivity.this));
				}
			}
		}).start();
	}
}
