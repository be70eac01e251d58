/*
 * Requests the full image with Volley on create and shows a progress layout, which onImageLoaded
 * or onImageLoadFailed hides. On failure the thumbnail is loaded into the same view instead. Both
 * buttons share onClick and are told apart by id.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;

/**
 * A wallpaper at full size ("imageUrl"; its thumbnail "thumbUrl" when the full image fails): set it
 * as the system wallpaper, or take it into the filter editor for a DIY theme.
 */
public class WallpaperPreviewActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Chooses the url given to the filter editor: the full image when true, otherwise the
	 * thumbnail.
	 */
	boolean imageLoaded;
	String imageUrl;
	String thumbUrl;
	ImageView previewImage;
	Handler handler;
	private View progressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_preview);
		imageUrl = getIntent().getStringExtra("imageUrl");
		thumbUrl = getIntent().getStringExtra("thumbUrl");
		previewImage = (ImageView) findViewById(R.id.wallpaper_image);
		progressView = findViewById(R.id.load_progress_layout);
		handler = new Handler(new WallpaperPreviewHandlerCallback(this));
		findViewById(R.id.paper_preview_set).setOnClickListener(this);
		findViewById(R.id.paper_preview_diy).setOnClickListener(this);
		// A maximum width and height of 0 ask for no downscaling, so the bitmap is decoded at full
		// size.
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new ImageRequest(imageUrl, new WallpaperPreviewBitmapListener(this), 0, 0,
				ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new WallpaperPreviewErrorListener(this)));
	}

	void onImageLoaded() {
		progressView.setVisibility(View.GONE);
	}

	void onImageLoadFailed() {
		progressView.setVisibility(View.GONE);
		// The same drawable serves as placeholder and as error image, so a thumbnail that fails to
		// load leaves the background showing.
		com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), previewImage, thumbUrl,
				R.drawable.wallpaper_image_bg, R.drawable.wallpaper_image_bg);
	}

	@Override
	public void onClick(View view) {
		// Only paper_preview_set sets the wallpaper. Any other clicked view opens the filter
		// editor.
		if (view.getId() == R.id.paper_preview_set) {
			// The wallpaper is set from a separate thread, not the main thread.
			new Thread(new SetWallpaperRunnable(this)).start();
		} else {
			Intent intent = new Intent(this, PaperEditActivity.class);
			intent.putExtra("image_url", imageLoaded ? imageUrl : thumbUrl);
			startActivity(intent);
		}
	}
}
