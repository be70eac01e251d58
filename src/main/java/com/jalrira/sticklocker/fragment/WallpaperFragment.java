/*
 * Loads the wallpaper categories with Volley and shows them in a grid. onCreate posts message 100
 * to the handler. A successful answer replaces the adapter's items, hides the tip and posts 102.
 * showErrorState shows the tip again. parseGroups is static and public, so other code can turn the
 * same JSON into categories.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseFragment;
import com.jalrira.sticklocker.model.WallpaperCategory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Wallpaper page: the content server's wallpaper categories; a tap opens a category's list.
 */
public class WallpaperFragment extends BaseFragment {
	/**
	 * The callback handles the numbered messages this fragment sends, 100 and 102.
	 */
	Handler handler = new Handler(new WallpaperHandler(this));
	WallpaperAdapter adapter;
	/**
	 * tipText is only set in onCreateView, so the response and error paths need the view to exist.
	 */
	private View tipText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new WallpaperAdapter(this, context);
		handler.sendEmptyMessage(100);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
		((GridView) view.findViewById(R.id.wallpaper_gridview)).setAdapter(adapter);
		tipText = view.findViewById(R.id.load_textview);
		return view;
	}

	void loadWallpapers() {
		// The server host is read from the settings on each load.
		String url = LockApplication.getInstance().getConfig().getServerHost() + "wallpapers";
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null,
				new WallpaperResponseListener(this), new WallpaperErrorListener(this)));
	}

	void showErrorState() {
		tipText.setVisibility(View.VISIBLE);
	}

	void handleResponse(JSONObject json) {
		// Clearing first makes a reload replace the categories instead of adding to them.
		adapter.getItems().clear();
		adapter.getItems().addAll(parseGroups(json));
		tipText.setVisibility(View.GONE);
		handler.sendEmptyMessage(102);
	}

	/** The wallpaper categories of the server's answer. */
	public static ArrayList<WallpaperCategory> parseGroups(JSONObject json) {
		ArrayList<WallpaperCategory> groups = new ArrayList<WallpaperCategory>();
		// A missing "categories" array returns an empty list. Missing fields become "" through
		// optString.
		JSONArray items = json.optJSONArray("categories");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			groups.add(new WallpaperCategory(item.optString("id"), item.optString("title"), item.optString("thumbnail")));
		}
		return groups;
	}
}
