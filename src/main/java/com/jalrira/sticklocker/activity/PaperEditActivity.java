/*
 * onCreate fills the filter list and its grid, then gets the picture by decoding a file at once or
 * through a Volley ImageRequest. Both paths end in helper listener classes built with this
 * activity, which reach its package-private fields such as originalBitmap and previewView.
 * applyFilter redraws originalBitmap through one filter into bitmap. The save button writes bitmap
 * out through GPUImage.
 */
package com.jalrira.sticklocker.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.FilterConfig;
import com.jalrira.sticklocker.view.CropImageView;
import com.jess.ui.TwoWayGridView;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The wallpaper filter editor: a picture ("image_path", a file, or "image_url") shown through the
 * GPUImage filter chosen in the grid below it. "from_diy" tells whether the DIY editor asked for it.
 */
public class PaperEditActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The filtered picture; save does nothing while it is null.
	 */
	Bitmap bitmap;
	/**
	 * The unfiltered source; each filter starts from it, so filters never stack.
	 */
	Bitmap originalBitmap;
	int targetWidth;
	int targetHeight;
	String cropFilePath;
	String imageUrl;
	CropImageView previewView;
	Dialog loadingDialog;
	boolean fromDiy;
	Context context;
	private GPUImage gpuImage;
	private final ArrayList<FilterConfig> filters = new ArrayList<FilterConfig>();
	private PaperListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editpaper);
		context = this;
		fromDiy = getIntent().getBooleanExtra("from_diy", false);
		targetWidth = LockApplication.getInstance().getConfig().getScreenWidth();
		targetHeight = LockApplication.getInstance().getConfig().getScreenHeight();
		cropFilePath = Storage.cacheDir + "paperCrop";
		previewView = (CropImageView) findViewById(R.id.edit_crop_image);
		gpuImage = new GPUImage(this);
		// Adding order sets each filter's index: original is 0 and vignette is 5.
		addFilter(R.string.filter_original, R.drawable.ic_filter_original, new GPUImageFilter());
		addFilter(R.string.filter_sepia, R.drawable.ic_filter_sepia, new GPUImageSepiaToneFilter());
		addFilter(R.string.filter_grayscale, R.drawable.ic_filter_grayscale, new GPUImageGrayscaleFilter());
		addFilter(R.string.filter_invert, R.drawable.ic_filter_invert, new GPUImageColorInvertFilter());
		addFilter(R.string.filter_sketch, R.drawable.ic_filter_sketch, new GPUImageSketchFilter());
		addFilter(R.string.filter_vignette, R.drawable.ic_filter_vignette, new GPUImageVignetteFilter());
		TwoWayGridView grid = (TwoWayGridView) findViewById(R.id.effect_gridview);
		grid.setOnItemClickListener(new PaperItemClickListener(this));
		adapter = new PaperListAdapter(this, this, filters);
		grid.setAdapter(adapter);
		findViewById(R.id.activity_editwallpaper_ll_save).setOnClickListener(this);
		String imagePath = getIntent().getStringExtra("image_path");
		imageUrl = getIntent().getStringExtra("image_url");
		if (imagePath != null) {
			// decodeFile returns null for a file it cannot read, and that null is still passed on.
			new PaperBitmapListener(this).onBitmapLoaded(BitmapFactory.decodeFile(imagePath));
		} else {
			// A maximum width and height of 0 make Volley decode the picture at full size.
			com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new ImageRequest(imageUrl, new PaperCachedBitmapListener(this), 0, 0,
					ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new PaperIgnoreErrorListener(this)));
		}
	}

	/** A filter of the grid with its icon; the first one starts checked. */
	private void addFilter(int label, int icon, GPUImageFilter filter) {
		FilterConfig config = new FilterConfig();
		// The index is the position the filter is about to take in the list.
		config.setIndex(filters.size());
		config.setLabel(getString(label));
		config.setIconId(icon);
		config.setFilter(filter);
		// True only for the first filter added.
		config.setChecked(filters.isEmpty());
		filters.add(config);
	}

	/** Checks the filter in the grid and shows the picture through it. */
	void applyFilter(FilterConfig filter) {
		for (FilterConfig config : filters) {
			// Filters are compared by identity, so exactly one stays checked when the given filter
			// is in the list.
			config.setChecked(config == filter);
		}
		adapter.notifyDataSetChanged();
		// Before the picture arrives, only the check marks change.
		if (originalBitmap != null) {
			gpuImage.setFilter(filter.getFilter());
			// The filter is always drawn from the original: choosing sepia and then grayscale
			// gives grayscale of the original, not of the sepia picture.
			bitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap);
			previewView.setBitmap(bitmap);
		}
	}

	/** Save: the filtered picture goes to the album, then on to the DIY editor (PaperSaveCallback). */
	@Override
	public void onClick(View view) {
		if (bitmap != null) {
			// The name differs for each millisecond, so a later save never takes an earlier save's
			// name.
			String name = "wallpaper_" + System.currentTimeMillis() + ".jpg";
			// The path uses the same folder and name passed to saveToPictures, and it goes to
			// PaperSaveCallback.
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"sticklocker/" + name);
			gpuImage.saveToPictures(bitmap, "sticklocker", name, new PaperSaveCallback(this, file.getPath()));
		}
	}
}
