/*
 * Builds a style editor split over three tabs: a font grid, text colour circles with a seek bar,
 * and shadow colour circles with a seek bar. The font list comes through two Handlers. workHandler
 * runs the Volley request or loads the cached copy. handleFontList turns the JSON into FontBean
 * items, and uiHandler installs them in the adapter. The panel holds the current fontPath,
 * textColor and shadowColor. Circle clicks, seek bars and uiHandler messages update these and
 * report all three to the listener.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayGridView;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.adapter.FontAdapter;
import com.jalrira.sticklocker.model.FontBean;
import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.ColorPickerSeekBar;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Three-tab style panel with a font grid, a text colour row and a shadow colour row. Every change
 * is reported to the listener with the current font path, text colour and shadow colour.
 */
public class FontPanel implements View.OnClickListener, TwoWayAbsListView.OnScrollListener {
	/**
	 * Called on every style change without a null check, in onClick, both seek listeners and
	 * PanelMessageHandler, so setListener must run before any of these fire.
	 */
	FontPanelStyleListener listener;
	/**
	 * ColorCircle views in creation order, so position i holds textColors[i]; the seek listeners
	 * walk this list to clear every check.
	 */
	ArrayList colorCircles = new ArrayList();
	ArrayList shadowCircles = new ArrayList();
	private LinearLayout pageOne;
	private LinearLayout pageTwo;
	private LinearLayout pageThree;
	private View rootView;
	private TwoWayGridView fontGrid;
	FontAdapter fontAdapter;

	private Context context;
	private LinearLayout textColorPanel;
	private ColorPickerSeekBar textSeekBar;
	private LinearLayout tabOneIndicator;
	private LinearLayout tabTwoIndicator;
	private LinearLayout tabThreeIndicator;
	private RelativeLayout tabOne;
	private RelativeLayout tabTwo;
	private RelativeLayout tabThree;
	private LinearLayout shadowColorPanel;
	private ColorPickerSeekBar shadowSeekBar;
	// The first shadow entry is fully transparent white.
	private int[] shadowColors = { 16777215, -1, -16777216, -10827533,
			-1152207, -922266, -14034515, -9221923, -15238403, -8664030,
			-21760, -44872, -6915613, -12367276 };
	/**
	 * Same colours as shadowColors without its first entry, so there are 13 text circles and 14
	 * shadow circles.
	 */
	private int[] textColors = { -1, -16777216, -10827533, -1152207,
			-922266, -14034515, -9221923, -15238403, -8664030, -21760,
			-44872, -6915613, -12367276 };
	/**
	 * The current text colour and shadow colour. They start equal to
	 * textColors[0] and shadowColors[0], which match the first circles being pre-checked.
	 */
	int textColor = -1;
	int shadowColor = 16777215;
	/**
	 * Null means no font; messages 2 and 3 on uiHandler and setStyle change it, and each colour
	 * change passes it on unchanged.
	 */
	String fontPath = null;
	/**
	 * Codes for workHandler, matched by ListMessageHandler: 101 loads the cached list, 102 asks
	 * the server.
	 */
	private final int MSG_LOAD_CACHE = 101;
	private final int MSG_FETCH_LIST = 102;
	/**
	 * Field initialisers run before the constructor body, so uiHandler exists when the adapter
	 * receives it. new Handler(Callback) binds to the current thread's Looper, so the panel must
	 * be built on a thread that has one, and both callbacks run there.
	 */
	Handler uiHandler = new Handler(new PanelMessageHandler(this));
	Handler workHandler = new Handler(new ListMessageHandler(this));

	/**
	 * Only pageOne is made visible here; the other pages keep the visibility from the layout.
	 * Circles and seek listeners are set up before the list fetch is posted.
	 */
	public FontPanel(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.font_style_panel, null);
		this.tabOne = ((RelativeLayout) rootView
				.findViewById(R.id.tab_one_layout));
		this.tabTwo = ((RelativeLayout) rootView
				.findViewById(R.id.tab_two_layout));
		this.tabThree = ((RelativeLayout) rootView
				.findViewById(R.id.tab_three_layout));
		this.tabOneIndicator = ((LinearLayout) rootView
				.findViewById(R.id.tab_one_indicator));
		this.tabOneIndicator.setSelected(true);
		this.tabTwoIndicator = ((LinearLayout) rootView
				.findViewById(R.id.tab_two_indicator));
		this.tabThreeIndicator = ((LinearLayout) rootView
				.findViewById(R.id.tab_three_indicator));
		this.pageOne = ((LinearLayout) rootView
				.findViewById(R.id.font_style_onepage));
		this.pageTwo = ((LinearLayout) rootView
				.findViewById(R.id.font_style_twopage));
		this.pageThree = ((LinearLayout) rootView
				.findViewById(R.id.font_style_threepage));
		this.pageOne.setVisibility(View.VISIBLE);
		fontGrid = (TwoWayGridView) rootView.findViewById(R.id.font_grid);
		fontAdapter = new FontAdapter(context, new ArrayList(), uiHandler);
		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnScrollListener(this);

		textColorPanel = (LinearLayout) rootView
				.findViewById(R.id.text_color_layout);
		shadowColorPanel = (LinearLayout) rootView
				.findViewById(R.id.shadow_color_layout);
		textSeekBar = (ColorPickerSeekBar) rootView
				.findViewById(R.id.text_seekbar);
		shadowSeekBar = (ColorPickerSeekBar) rootView
				.findViewById(R.id.shadow_seekbar);
		bindSeekBars();
		createColorCircles();
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);

		// Try the network first; on error, FontPanelListErrorListener falls back to the cached list.
		workHandler.sendEmptyMessage(MSG_FETCH_LIST);

	}

	/**
	 * The list always starts with two built-in entries, a checked "no font" item and one named
	 * "one", both marked downloaded. So the grid gets two items even when the code is not 200 or
	 * the json key is absent. Server items follow in response order. The result goes to uiHandler
	 * as message 1 instead of into the adapter directly, so the adapter is updated on that
	 * handler's thread.
	 */
	void handleFontList(JSONObject response) {
		ArrayList fonts = new ArrayList();
		FontBean noFont = new FontBean();
		noFont.setName(context.getString(R.string.no_font_text));
		noFont.setChecked(true);
		noFont.setDownloaded(true);
		fonts.add(noFont);
		FontBean one = new FontBean();
		one.setName("one");
		one.setChecked(false);
		one.setDownloaded(true);
		fonts.add(one);
		// optInt yields 0 when code is missing, which fails this test.
		if (response.optInt("code") == 200 && response.has("json")) {
			JSONArray items = response.optJSONArray("json");
			for (int i = 0; i < items.length(); i++) {
				FontBean font = new FontBean();
				JSONObject obj = items.optJSONObject(i);
				font.setCode(obj.optString("shortname"));
				font.setDownloadUrl(obj.optString("downloadurl"));
				font.setName(obj.optString("name"));
				font.setShowUrl(obj.optString("showurl"));
				font.setSizeLabel(obj.optString("size"));
				// A font is marked downloaded (as FontAdapter reads it) only when its cache
				// file already exists; otherwise setDownloaded is not called.
				String resultPath = FontDownloader.cachePathFor(font.getDownloadUrl());
				font.setPath(resultPath);
				if (!TextUtils.isEmpty(resultPath)
						&& new File(resultPath).exists()) {
					font.setDownloaded(true);
				}
				fonts.add(font);
			}

		}
		Message msg = new Message();
		msg.what = 1;
		msg.obj = fonts;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Uses the same URL as requestFontList as the cache key; a null URL or no cached entry means
	 * no message is sent and the grid keeps what it has.
	 */
	final void loadCachedList() {
		String url = buildListUrl();
		if (url != null) {
			JSONObject cached = com.android.volley.VolleyHelper.getInstance().getCachedJson(url);
			if (cached != null) {
				handleFontList(cached);
			}
		}

	}

	/**
	 * A null request body makes Volley send a GET. Success reaches handleFontList through
	 * FontListSuccessListener; errors go to FontPanelListErrorListener. Nothing is queued when the
	 * URL is null.
	 */
	final void requestFontList() {
		String url = buildListUrl();
		if (url != null) {
			com.android.volley.toolbox.JsonObjectRequest volleyRequest = new com.android.volley.toolbox.JsonObjectRequest(
					url,
					null,
					new FontListSuccessListener(this),
					new FontPanelListErrorListener(this));
			com.android.volley.VolleyHelper.getInstance().addToRequestQueue(volleyRequest);
		}
	}

	/**
	 * An empty JSONObject prints as {}, so the path passed on ends in ?json={}; both callers skip
	 * their work when the result is null.
	 */
	private String buildListUrl() {
		JSONObject accessJson = new JSONObject();
		return PathHelper.getServerUrl("fontwzsp/changelist51?json="
				+ accessJson.toString());
	}

	/**
	 * One LayoutParams object is shared by every circle. Its 100x100 size is replaced on both
	 * sides by the d_item_top dimension, with 20 px side margins. Ids restart at 1 in each row, so
	 * text and shadow circles share ids 1 to 13, and only the tag tells them apart in onClick.
	 */
	private void createColorCircles() {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100,
				100);
		int height = (int) this.context.getResources().getDimension(
				R.dimen.d_item_top);
		params.height = height;
		params.width = height;
		params.leftMargin = 20;
		params.rightMargin = 20;
		for (int i = 0; i < textColors.length; i++) {
			ColorCircle circle = new ColorCircle(this.context);
			circle.setLayoutParams(params);
			if (i == 0) {
				circle.setColor(textColors[i], true);
			} else {
				circle.setColor(textColors[i], false);
			}
			circle.setTag("color");
			// onClick maps the id back with id - 1, e.g. id 3 selects textColors[2].
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			textColorPanel.addView(circle);
			colorCircles.add(circle);
		}
		for (int i = 0; i < shadowColors.length; i++) {
			ColorCircle circle = new ColorCircle(this.context);
			circle.setLayoutParams(params);
			if (i == 0) {
				circle.setColor(shadowColors[i], true);
			} else {
				circle.setColor(shadowColors[i], false);
			}
			circle.setTag("shadow");
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			shadowColorPanel.addView(circle);
			shadowCircles.add(circle);
		}
	}

	private void bindSeekBars() {
		textSeekBar.setSeekBarListener(new TextColorSeekListener(this));
		shadowSeekBar.setSeekBarListener(new ShadowColorSeekListener(this));
	}

	public View getView() {
		return this.rootView;
	}

	@Override
	public void onScroll(TwoWayAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
		switch (scrollState) {
		default:
			return;
		}
	}

	public void setListener(FontPanelStyleListener listener) {
		this.listener = listener;
	}

	/**
	 * Only stores the values: the listener is not called and no circle's check changes. The next
	 * click or seek change reports these values along with the one it changes.
	 */
	public void setStyle(String fontPath, int textColorValue,
			int shadowColorValue) {
		this.fontPath = fontPath;
		textColor = textColorValue;
		shadowColor = shadowColorValue;

	}

	public FontPanelStyleListener getListener() {
		return this.listener;
	}

	/**
	 * Circle tags are tested before ids, so circle ids 1 to 14 never reach the tab switch. A
	 * circle click sets one colour, reports all three values, then checks only the clicked circle.
	 */
	@Override
	public void onClick(View view) {

		if ("color".equals(view.getTag())) {
			int index = view.getId();
			// Ids start at 1, so only the upper bound needs a test; e.g. the 13th text circle has
			// id 13, equal to textColors.length, and selects index 12.
			if (index <= textColors.length) {
				textColor = textColors[index - 1];
				listener.onStyleChanged(fontPath, textColor, shadowColor);
				for (int i = 0; i < colorCircles.size(); i++) {
					if (i == index - 1) {
						((ColorCircle) colorCircles.get(i)).setChecked(true);
					} else {
						((ColorCircle) colorCircles.get(i)).setChecked(false);
					}
				}
			}
		} else if ("shadow".equals(view.getTag())) {
			int index = view.getId();
			if (index <= shadowColors.length) {
				shadowColor = shadowColors[index - 1];
				listener.onStyleChanged(fontPath, textColor, shadowColor);
				for (int i = 0; i < shadowCircles.size(); i++) {
					if (i == index - 1) {
						((ColorCircle) shadowCircles.get(i)).setChecked(true);
					} else {
						((ColorCircle) shadowCircles.get(i)).setChecked(false);
					}
				}
			}
		} else {
			// Each tab shows its page and hides the other two; indicators are reset only when the
			// tapped tab is not already selected.
			switch (view.getId()) {
			case R.id.tab_one_layout:

				this.pageOne.setVisibility(View.VISIBLE);
				this.pageTwo.setVisibility(View.GONE);
				this.pageThree.setVisibility(View.GONE);
				if (!this.tabOneIndicator.isSelected()) {
					this.tabOneIndicator.setSelected(true);
					this.tabTwoIndicator.setSelected(false);
					this.tabThreeIndicator.setSelected(false);
				}

				break;
			case R.id.tab_two_layout:
				this.pageOne.setVisibility(View.GONE);
				this.pageTwo.setVisibility(View.VISIBLE);
				this.pageThree.setVisibility(View.GONE);
				if (!this.tabTwoIndicator.isSelected()) {
					this.tabOneIndicator.setSelected(false);
					this.tabTwoIndicator.setSelected(true);
					this.tabThreeIndicator.setSelected(false);
				}

				break;
			case R.id.tab_three_layout:
				this.pageOne.setVisibility(View.GONE);
				this.pageTwo.setVisibility(View.GONE);
				this.pageThree.setVisibility(View.VISIBLE);
				if (!this.tabThreeIndicator.isSelected()) {

					this.tabOneIndicator.setSelected(false);
					this.tabTwoIndicator.setSelected(false);
					this.tabThreeIndicator.setSelected(true);
				}
				break;
			default:
				break;

			}
		}
	}
}
