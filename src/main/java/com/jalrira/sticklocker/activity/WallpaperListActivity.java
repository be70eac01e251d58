/*
 * Fetches one category's wallpapers page by page. loadPage sends a request for the current page,
 * parseWallpaperList appends the items and advances page, and onScroll asks for the next page once
 * the last cell is visible. isLoading and lastPage keep onScroll from sending a request while one
 * is outstanding or after an empty page. A tap opens the preview, or, when this screen was started
 * for the DIY editor, the filter editor for a result.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The wallpapers of one category ("id", "title"), a page at a time as the grid scrolls to its end.
 * A tap previews the wallpaper, or, for the DIY editor ("from_diy"), opens it in the filter editor
 * and hands the result (10004) back.
 */
public class WallpaperListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	Handler handler;
	WallpaperListAdapter adapter;
	/**
	 * Set by loadPage. showError clears it so that scrolling can retry after a failure.
	 */
	boolean isLoading;
	/** The grid's images need no more than showing. */
	Response.Listener<Bitmap> imageListener = bitmap -> {
	};
	/**
	 * As with imageListener, a failed grid image needs no handling here.
	 */
	Response.ErrorListener imageErrorListener = (VolleyError error) -> {
	};
	private String groupId;
	private boolean fromDiy;
	/**
	 * Zero-based page number sent with the next request. It advances only when a reply is parsed.
	 */
	private int page;
	/**
	 * Once this is true, onScroll never requests again for this screen.
	 */
	private boolean lastPage;
	private View tipText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_list);
		groupId = getIntent().getStringExtra("id");
		fromDiy = getIntent().getBooleanExtra("from_diy", false);
		((TextView) findViewById(R.id.text_view_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.text_view_back).setOnClickListener(new WallpaperListBackClickListener(this));
		tipText = findViewById(R.id.load_textview);
		adapter = new WallpaperListAdapter(this, this);
		handler = new Handler(new WallpaperListMessageHandler(this));
		GridView grid = (GridView) findViewById(R.id.wallpaper_detail_gridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		grid.setOnScrollListener(this);
		loadPage();
	}

	private void loadPage() {
		isLoading = true;
		// For id "7" on the first request this gives the host followed by
		// wallpapers/list?id=7&page=0. The id is inserted as received, without URL encoding.
		String url = LockApplication.getInstance().getConfig().getServerHost() + "wallpapers/list?id=" + groupId + "&page=" + page;
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null,
				new WallpaperListResponseListener(this), new WallpaperListErrorListener(this)));
	}

	void parseWallpaperList(JSONObject json) {
		JSONArray items = json.optJSONArray("images");
		// An absent or empty images array marks the end, and the loop below then adds nothing.
		lastPage = items == null || items.length() == 0;
		for (int i = 0; !lastPage && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			adapter.getItems().add(new WallpaperItem(item.optString("thumbnail"), item.optString("url")));
		}
		// The page advances even on an empty reply, but lastPage already stops any further
		// requests.
		page++;
		handler.sendEmptyMessage(100);
		handler.sendEmptyMessage(102);
	}

	void showItems() {
		tipText.setVisibility(View.GONE);
	}

	void showError() {
		isLoading = false;
		tipText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The size check stops a load while the grid is empty. Example: with 20 items, first
		// visible 8 and 12 visible, 8 + 12 = 20 ≥ 20, so the next page is requested.
		if (!isLoading && !lastPage && adapter.getItems().size() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WallpaperItem item = (WallpaperItem) adapter.getItem(position);
		// A null item from the adapter ends the tap without starting anything.
		if (item == null) {
			return;
		}
		if (fromDiy) {
			Intent intent = new Intent(this, PaperEditActivity.class);
			intent.putExtra("image_url", item.getFullImageUrl());
			intent.putExtra("from_diy", true);
			// The filter editor's 10004 result comes back through onActivityResult below.
			startActivityForResult(intent, 10003);
		} else {
			Intent intent = new Intent(this, WallpaperPreviewActivity.class);
			intent.putExtra("imageUrl", item.getFullImageUrl());
			intent.putExtra("thumbUrl", item.getImageUrl());
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 10004) {
			setResult(10004, data);
			finish();
		}
	}
}
