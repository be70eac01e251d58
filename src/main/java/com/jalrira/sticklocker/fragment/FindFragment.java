/*
 * Runs the theme search on the content server and shows the results in a pager. search guards
 * against overlapping requests and starts the radar. The Volley listeners hand the answer to
 * parseResult, which builds one page per theme. The outcome is posted as result code 0 or 1 to
 * FindHandler, which updates the UI.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseFragment;
import com.jalrira.sticklocker.model.ThemeDetail;
import com.jalrira.sticklocker.view.RadarLoadView;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Find page: the find button starts a search on the content server while the radar turns; the
 * themes found show as pages of a pager, and a tap on one opens its preview.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * The handler is created in onCreateView, so sendResult must not run before the view exists.
	 */
	FindHandler handler;
	/**
	 * This flag blocks a second search while one is running. The code that clears it is not in
	 * this class.
	 */
	boolean loading;
	/**
	 * This is set once the results have been shown.
	 */
	boolean showingResult;
	RadarLoadView loadingView;
	View findButton;
	TextView hintText;
	View resultLayout;
	TextView resultTitle;
	JazzyViewPager viewPager;
	/**
	 * These are the pager's pages, rebuilt on each successful search.
	 */
	List<View> pageViews = new ArrayList<View>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		handler = new FindHandler(this);
		View view = inflater.inflate(R.layout.fragment_find_theme, container, false);
		loadingView = (RadarLoadView) view.findViewById(R.id.loadview);
		findButton = view.findViewById(R.id.find_button);
		hintText = (TextView) view.findViewById(R.id.load_textview);
		resultLayout = view.findViewById(R.id.viewpager_layout);
		resultTitle = (TextView) view.findViewById(R.id.viewpager_textview);
		viewPager = (JazzyViewPager) view.findViewById(R.id.jazzy_pager);
		findButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		search(true);
	}

	/** Asks the server for themes; showRadar starts the radar, else the results in view stay until new ones come. */
	void search(boolean showRadar) {
		// Taps made while a search is running are ignored.
		if (loading) {
			return;
		}
		loading = true;
		if (showRadar) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.start();
		}
		String url = LockApplication.getInstance().getConfig().getServerHost() + "themes/find";
		com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, url, null,
				new FindJsonListener(this), new FindErrorListener(this)));
	}

	void sendResult(int what) {
		handler.sendEmptyMessage(what);
	}

	/** Makes a page for each theme found, then shows them (result 1); with none found the search ends (0). */
	void parseResult(JSONObject json) {
		JSONArray themes = json.optJSONArray("themes");
		// A missing or empty "themes" array ends the search with code 0 and keeps the pages from
		// the last search.
		if (themes == null || themes.length() == 0) {
			sendResult(0);
			return;
		}
		pageViews.clear();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < themes.length(); i++) {
			final ThemeDetail theme = FeaturedFragment.parseTheme(themes.optJSONObject(i));
			// The page is inflated against the pager, without being attached to it, so that it
			// receives the pager's layout parameters.
			View page = inflater.inflate(R.layout.item_find_theme, viewPager, false);
			ImageView image = (ImageView) page.findViewById(R.id.find_theme_image);
			// The default icon shows while the preview loads and also if the load fails.
			com.android.volley.VolleyHelper.getInstance().loadImage(com.android.volley.VolleyHelper.getInstance().getRequestQueue(), image, theme.getPreviewUrl(),
					R.drawable.ic_default_item_icon, R.drawable.ic_default_item_icon);
			((TextView) page.findViewById(R.id.find_theme_name)).setText(theme.getTitle());
			// The final theme is captured per page, so each page opens its own preview.
			page.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FeaturedFragment.openPreview(context, theme);
				}
			});
			pageViews.add(page);
		}
		// The title shows the number of themes found; five results format the string with 5.
		resultTitle.setText(getString(R.string.find_result_title, themes.length()));
		// The flag is set before code 1 is posted, so the handler already sees it.
		showingResult = true;
		sendResult(1);
	}
}
