/*
 * Loads the featured data with Volley and fills the banner and the grid, handing UI steps to a
 * Handler as numbered messages. onCreate posts 100 to start. requestData counts attempts against
 * Storage.SERVER_HOSTS and posts 104 once every host has been asked. A successful answer replaces
 * the grid items and posts 102, and posts 103 as well when a banner came. The static parseTheme
 * and openPreview are shared with FindFragment.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.activity.LockThemePreviewActivity;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseFragment;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.ThemeDetail;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Featured page: the content server's banner and a grid of its featured themes. A failed
 * request is tried again on the other server host; once every host has failed, the network-error
 * tip shows.
 */
public class FeaturedFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * The callback handles the numbered messages this fragment sends: 100, 102, 103 and 104.
	 */
	Handler handler = new Handler(new FeaturedMessageHandler(this));
	FeaturedAdapter adapter;
	ImageView bannerImage;
	FeaturedItemInfo bannerInfo;
	/**
	 * This flag keeps a second loadData from starting while a round of requests is running. Only
	 * the give-up path in requestData clears it here.
	 */
	boolean loading;
	TextView tipText;
	View progressView;
	int itemWidth;
	int itemHeight;
	/**
	 * This counts how many times requestData has run in the current round. It is reset by
	 * loadData.
	 */
	private int requests;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new FeaturedAdapter(this, context);
		// Each cell is a third of the screen width in a 9:16 shape. A 1080 px screen gives 360 ×
		// 640.
		itemWidth = LockApplication.getInstance().getConfig().getScreenWidth() / 3;
		itemHeight = itemWidth * 16 / 9;
		handler.sendEmptyMessage(100);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_featured, container, false);
		bannerImage = (ImageView) view.findViewById(R.id.banner_image);
		tipText = (TextView) view.findViewById(R.id.load_textview);
		progressView = view.findViewById(R.id.load_progress_layout);
		GridView grid = (GridView) view.findViewById(R.id.featured_gridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		return view;
	}

	void loadData() {
		if (loading) {
			return;
		}
		loading = true;
		requests = 0;
		requestData();
	}

	/** Asks the server host in use; FeaturedErrorListener switches hosts and asks again until each has failed once. */
	void requestData() {
		// The post-increment lets every host be asked once. With two hosts, the calls made at
		// counts 0 and 1 send a request, and the call made at count 2 gives up.
		if (requests++ == Storage.SERVER_HOSTS.length) {
			loading = false;
			handler.sendEmptyMessage(104);
			return;
		}
		// The host is read again on every attempt, so it follows whatever host is stored in the
		// settings at that moment.
		String url = LockApplication.getInstance().getConfig().getServerHost() + "themes/featured";
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null,
				new FeaturedJsonListener(this), new FeaturedErrorListener(this)));
	}

	void handleResponse(JSONObject json) {
		// The banner is optional. Without one, bannerInfo keeps its previous value and message 103
		// is not sent.
		JSONObject banner = json.optJSONObject("banner");
		if (banner != null) {
			bannerInfo = new FeaturedItemInfo(this);
			bannerInfo.setTitle(banner.optString("name"));
			bannerInfo.setUrl(banner.optString("image"));
			handler.sendEmptyMessage(103);
		}
		JSONArray themes = json.optJSONArray("themes");
		// The grid is cleared before filling, so a repeated load replaces items instead of
		// appending. A missing "themes" array leaves the grid empty.
		adapter.getItems().clear();
		for (int i = 0; themes != null && i < themes.length(); i++) {
			adapter.getItems().add(parseTheme(themes.optJSONObject(i)));
		}
		progressView.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
		handler.sendEmptyMessage(102);
	}

	/** A theme of the server's lists. */
	static ThemeDetail parseTheme(JSONObject item) {
		// The opt getters turn missing fields into 0 or "", so a partial entry still yields a
		// theme.
		ThemeDetail theme = new ThemeDetail();
		theme.setId(item.optInt("id"));
		theme.setTitle(item.optString("name"));
		theme.setAuthor(item.optString("author"));
		theme.setPreviewUrl(item.optString("preview"));
		theme.setUrl(item.optString("url"));
		theme.setLikes(item.optInt("likes"));
		return theme;
	}

	/** Opens a server theme's preview, where it can be downloaded. */
	static void openPreview(Context context, ThemeDetail theme) {
		// The extra keys used here are the ones the preview screen reads for a server theme.
		Intent intent = new Intent(context, LockThemePreviewActivity.class);
		intent.putExtra("id", theme.getId());
		intent.putExtra("name", theme.getTitle());
		intent.putExtra("author", theme.getAuthor());
		intent.putExtra("preview", theme.getPreviewUrl());
		intent.putExtra("url", theme.getUrl());
		context.startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ThemeDetail theme = (ThemeDetail) adapter.getItem(position);
		// A null item gets no preview.
		if (theme != null) {
			openPreview(context, theme);
		}
	}
}
