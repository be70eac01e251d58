/*
 * Builds the text style editor from a layout and keeps its state (font path, text, color, shadow
 * color) in package fields that the helper classes read and write. The constructor posts code 102
 * to workHandler, whose RefreshHandler calls fetchFontList. handleFontList turns a response into a
 * list and posts it as code 1 to uiHandler, whose FontListHandler fills fontAdapter and starts
 * preview downloads. Both handlers use the constructing thread's looper. Circles, seek bars, the
 * text watcher and font messages each change one field and then send the whole state to
 * styleListener, so setStyleListener must be called before the user can edit.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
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
 * Editing panel with four tabs (font, style, colors, shadow). Every change is sent to
 * styleListener as the full state: font path, text, color and shadow color.
 */
public class FontStylePanel implements View.OnClickListener, TwoWayAbsListView.OnScrollListener {

	/**
	 * Clickable tab areas; onClick tells them apart by resource id.
	 */
	private RelativeLayout fontTab;
	private RelativeLayout styleTab;
	private RelativeLayout colorTab;
	private RelativeLayout shadowTab;

	/**
	 * These buttons only carry the selected look; onClick selects one and clears the other three.
	 */
	private LinearLayout fontTabButton;
	private LinearLayout styleTabButton;
	private LinearLayout colorTabButton;
	private LinearLayout shadowTabButton;

	/**
	 * Content panels; each tab click leaves one visible and hides the other three.
	 */
	private LinearLayout fontPanel;
	private RelativeLayout stylePanel;
	private LinearLayout colorPanel;
	private LinearLayout shadowPanel;

	private TwoWayGridView fontGrid;
	/**
	 * Kept in the order of colors, so circle i has id i+1 and shows colors[i]; ColorBarListener
	 * unchecks all of them.
	 */
	ArrayList<ColorCircle> colorCircles = new ArrayList<ColorCircle>();
	/**
	 * Kept in the order of shadowColors, so circle i has id i+1; ShadowBarListener unchecks all of
	 * them.
	 */
	ArrayList<ColorCircle> shadowCircles = new ArrayList<ColorCircle>();
	private LinearLayout colorContainer;
	private LinearLayout shadowContainer;

	private ColorPickerSeekBar colorSeekBar;
	private ColorPickerSeekBar shadowSeekBar;

	private Context context;
	FontAdapter fontAdapter;

	private View rootView;
	/**
	 * Receives the full state after every change; it stays null until setStyleListener is called.
	 */
	StyleChangeListener styleListener;

	/**
	 * Package-visible so that InputTextWatcher can read the field's full text.
	 */
	EditText inputText;

	/**
	 * Holds the same entries as colors after one extra first entry, so shadow circle ids run from
	 * 1 to 14 while color ids run from 1 to 13.
	 */
	private int[] shadowColors = { 0xFFFFFF, 0xffffffff, 0xff000000,
			0xff5ac8f3, 0xffee6b31, 0xfff1ed66, 0xff29d9ad, 0xff7348dd,
			0xff177afd, 0xff7bcc22, 0xffffab00, 0xffff50b8, 0xff9679e3,
			0xff434a54 };

	private int[] colors = { 0xffffffff, 0xff000000, 0xff5ac8f3, 0xffee6b31,
			0xfff1ed66, 0xff29d9ad, 0xff7348dd, 0xff177afd, 0xff7bcc22,
			0xffffab00, 0xffff50b8, 0xff9679e3, 0xff434a54 };

	/**
	 * Stays null until setStyle or the first edit of the input field.
	 */
	String text = null;
	/**
	 * These equal colors[0] and shadowColors[0], the circles that initColorCircles checks first.
	 */
	int color = 0xffffffff;
	int shadowColor = 0xFFFFFF;
	/**
	 * FontListHandler code 3 resets this to null; codes 2, 4 and 5 set it from the message.
	 */
	String fontPath = null;
	/**
	 * Work codes handled by RefreshHandler: 101 loads the cached list and 102 requests it from the
	 * server.
	 */
	private final int MSG_LOAD_CACHE = 101;
	private final int MSG_FETCH_LIST = 102;
	/**
	 * Created during field initialization, so it already exists when the constructor passes it to
	 * fontAdapter.
	 */
	Handler uiHandler = new Handler(new FontListHandler(this));
	Handler workHandler;

	public FontStylePanel(Context context) {
		// Posting to a handler queues the work, so the fetch sent at the end of the constructor
		// runs only after construction has finished.
		workHandler = new Handler(new RefreshHandler(this));
		this.context = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.edit_font_layout, null);

		fontTab = (RelativeLayout) rootView.findViewById(R.id.editFontTab);
		styleTab = (RelativeLayout) rootView.findViewById(R.id.editStyleTab);
		colorTab = (RelativeLayout) rootView.findViewById(R.id.editColorsTab);
		shadowTab = (RelativeLayout) rootView.findViewById(R.id.editShadowTab);

		fontTabButton = (LinearLayout) rootView.findViewById(R.id.editFontBtn);
		// The font tab starts selected, which matches fontPanel being made visible below.
		fontTabButton.setSelected(true);
		styleTabButton = (LinearLayout) rootView
				.findViewById(R.id.editStyleBtn);
		colorTabButton = (LinearLayout) rootView
				.findViewById(R.id.editColorsBtn);
		shadowTabButton = (LinearLayout) rootView
				.findViewById(R.id.editShadowBtn);

		fontPanel = (LinearLayout) rootView.findViewById(R.id.editFontPanel);
		stylePanel = (RelativeLayout) rootView
				.findViewById(R.id.editStylePanel);
		colorPanel = (LinearLayout) rootView.findViewById(R.id.editColorsPanel);
		shadowPanel = (LinearLayout) rootView
				.findViewById(R.id.editShadowPanel);

		fontPanel.setVisibility(View.VISIBLE);

		fontGrid = (TwoWayGridView) rootView.findViewById(R.id.editFontPanelGV);

		// The adapter starts empty; the font list arrives later as message code 1.
		fontAdapter = new FontAdapter(context, new ArrayList<FontBean>(),
				uiHandler);

		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnScrollListener(this);

		colorContainer = (LinearLayout) rootView
				.findViewById(R.id.colorContainer);
		shadowContainer = (LinearLayout) rootView
				.findViewById(R.id.shadowContainer);
		colorSeekBar = (ColorPickerSeekBar) rootView
				.findViewById(R.id.colorSeekBar);
		shadowSeekBar = (ColorPickerSeekBar) rootView
				.findViewById(R.id.shadowSeekBar);

		initSeekBars();

		// Needs colorContainer and shadowContainer, so it must run after those views have been
		// found.
		this.initColorCircles();
		this.fontTab.setOnClickListener(this);
		this.styleTab.setOnClickListener(this);
		this.colorTab.setOnClickListener(this);
		this.shadowTab.setOnClickListener(this);

		this.inputText = (EditText) rootView.findViewById(R.id.editTextInput);
		// After this point any setText call, including the one in setStyle, sends the state to
		// styleListener.
		this.inputText.addTextChangedListener(new InputTextWatcher(this));
		// The fetch is posted last, after the grid and adapter exist, because its result fills
		// fontAdapter.
		Message msg = new Message();
		msg.what = MSG_FETCH_LIST;
		workHandler.sendMessage(msg);
	}

	/**
	 * Builds the grid list with two fixed local entries first: the default font, checked, and an
	 * entry named one. It then adds one entry per server item when code is 200 and json is
	 * present, and otherwise posts just the fixed pair. FontListHandler starts preview downloads
	 * from index 2, so these entries must stay first.
	 */
	void handleFontList(JSONObject response) {
		ArrayList<FontBean> list = new ArrayList<FontBean>();
		FontBean f = new FontBean();
		f.setName(context.getString(R.string.default_font));
		f.setChecked(true);
		f.setDownloaded(true);
		list.add(f);
		f = new FontBean();
		f.setName("one");
		f.setChecked(false);
		f.setDownloaded(true);
		list.add(f);
		// optInt gives 0 for a missing code, so such a response adds no server items.
		if (response.optInt("code") == 200 && response.has("json")) {
			JSONArray array = response.optJSONArray("json");
			for (int i = 0; i < array.length(); i++) {
				FontBean bean = new FontBean();
				JSONObject obj = array.optJSONObject(i);
				// optString yields an empty string instead of null for any missing key.
				bean.setCode(obj.optString("shortname"));
				bean.setDownloadUrl(obj.optString("downloadurl"));
				bean.setName(obj.optString("name"));
				bean.setShowUrl(obj.optString("showurl"));
				bean.setSizeLabel(obj.optString("size"));

				// An item is marked downloaded only when its download URL maps to a non-empty path whose
				// file already exists.
				String path = FontDownloader.cachePathFor(bean.getDownloadUrl());
				bean.setPath(path);
				if (!TextUtils.isEmpty(path)) {
					if (new File(path).exists()) {
						bean.setDownloaded(true);
					}
				}
				list.add(bean);
			}
		}

		// The list is handed to uiHandler, so the adapter is changed only by FontListHandler on
		// that handler's thread.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = list;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Runs the JSON that VolleyHelper has cached for the same URL through handleFontList, so
	 * cached and fresh lists are parsed the same way. A null URL or a missing cache entry changes
	 * nothing.
	 */
	final void loadCachedFonts() {
		String url = buildFontListUrl();
		if (url != null) {
			JSONObject obj = com.android.volley.VolleyHelper.getInstance().getCachedJson(url);
			if (obj != null) {
				handleFontList(obj);
			}
		}
	}

	/**
	 * Success goes to handleFontList and failure to FontStyleListErrorListener. With a null URL or
	 * null queue, no request is made.
	 */
	final void fetchFontList() {
		String url = buildFontListUrl();
		if (url != null) {
			Response.Listener<JSONObject> listener = new FontStyleListResponseListener(this);
			Response.ErrorListener errorListener = new FontStyleListErrorListener(this);
			JsonObjectRequest request = new JsonObjectRequest(url, null, listener, errorListener);
			RequestQueue queue = com.android.volley.VolleyHelper.getInstance().getRequestQueue();
			if (queue != null) {
				queue.add(request);
			}
		}
	}

	/**
	 * The json query value is an empty JSON object. PathHelper builds the full URL, and both
	 * callers skip their work when it returns null.
	 */
	private String buildFontListUrl() {
		JSONObject o = new JSONObject();
		return PathHelper.getServerUrl("fontwzsp/changelist51?json="
				+ o.toString());
	}

	private void initColorCircles() {
		// One LayoutParams object is shared by every circle; its 100 by 100 size is replaced with
		// the circle dimension, and the margins are in raw pixels.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(100,
				100);
		param.height = (int) context.getResources().getDimension(
				R.dimen.font_panel_circle_width);
		param.width = (int) context.getResources().getDimension(
				R.dimen.font_panel_circle_width);
		param.leftMargin = 20;
		param.rightMargin = 20;

		// In each list only the first circle starts checked.
		for (int i = 0; i < colors.length; i++) {
			ColorCircle circle = new ColorCircle(context);
			circle.setLayoutParams(param);
			if (i == 0) {
				circle.setColor(colors[i], true);
			} else {
				circle.setColor(colors[i], false);
			}
			circle.setTag("color");
			// Ids start at 1 in both lists, so the tag tells onClick which list a circle belongs
			// to. For example, the third color circle has id 3 and maps back to colors[2].
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			colorContainer.addView(circle);
			this.colorCircles.add(circle);
		}

		for (int i = 0; i < shadowColors.length; i++) {
			ColorCircle circle = new ColorCircle(context);
			circle.setLayoutParams(param);
			if (i == 0) {
				circle.setColor(shadowColors[i], true);
			} else {
				circle.setColor(shadowColors[i], false);
			}
			circle.setTag("shadow");
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			shadowContainer.addView(circle);
			this.shadowCircles.add(circle);
		}
	}

	private void initSeekBars() {
		colorSeekBar.setSeekBarListener(new ColorBarListener(this));
		shadowSeekBar.setSeekBarListener(new ShadowBarListener(this));
	}

	/**
	 * Returns the same inflated view on every call, first scrolling the font grid back to its
	 * start. setScrollX exists only from API 14, hence the version check.
	 */
	public View getRootView() {
		if (this.fontGrid != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				fontGrid.setScrollX(0);
			}
		}
		return rootView;
	}

	/**
	 * Required by OnScrollListener; neither scroll callback does anything.
	 */
	@Override
	public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
		switch (scrollState) {
		default:
			break;
		}
	}

	@Override
	public void onScroll(TwoWayAbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	public void setStyleListener(StyleChangeListener listener) {
		this.styleListener = listener;
	}

	/**
	 * Replaces the whole state. The fields are assigned before setText because setText fires
	 * InputTextWatcher, which reads the text back and sends these fields to styleListener.
	 */
	public void setStyle(String fontPath, int color, int shadowColor,
			String content) {
		this.fontPath = fontPath;
		this.color = color;
		this.shadowColor = shadowColor;
		this.text = content;
		this.inputText.setText(this.text);
	}

	public StyleChangeListener getStyleListener() {
		return this.styleListener;
	}

	/**
	 * Handles three kinds of click: color circles tagged color, shadow circles tagged shadow, and
	 * the four tabs matched by view id.
	 */
	@Override
	public void onClick(View v) {
		if ("color".equals(v.getTag())) {
			int id = v.getId();
			// Color ids run from 1 to 13, and a larger id returns before anything changes. For
			// example, id 1 selects colors[0] and id 13 selects colors[12].
			if (id <= colors.length) {
				color = colors[id - 1];
				styleListener.onStyleChanged(fontPath, text, color, shadowColor);
			} else {
				return;
			}

			// Checks only the clicked circle, so at most one color circle stays checked after a
			// click.
			for (int i = 0; i < this.colorCircles.size(); i++) {
				if (i == id - 1) {
					this.colorCircles.get(i).setChecked(true);
				} else {
					this.colorCircles.get(i).setChecked(false);
				}
			}
		} else if ("shadow".equals(v.getTag())) {
			int id = v.getId();
			// Shadow ids run from 1 to 14, so id 14 selects shadowColors[13].
			if (id <= shadowColors.length) {
				shadowColor = shadowColors[id - 1];
				styleListener.onStyleChanged(fontPath, text, color, shadowColor);
			} else {
				return;
			}
			// Checks only the clicked shadow circle and clears the rest.
			for (int i = 0; i < this.shadowCircles.size(); i++) {
				if (i == id - 1) {
					this.shadowCircles.get(i).setChecked(true);
				} else {
					this.shadowCircles.get(i).setChecked(false);
				}
			}
		} else {
			// Each case shows its own panel, hides the other three, and moves the selected look to
			// its button unless that button already has it.
			switch (v.getId()) {
			case R.id.editFontTab:
				fontPanel.setVisibility(View.VISIBLE);
				stylePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.GONE);
				if (!fontTabButton.isSelected()) {
					fontTabButton.setSelected(true);
					styleTabButton.setSelected(false);
					colorTabButton.setSelected(false);
					shadowTabButton.setSelected(false);
				}
				break;
			case R.id.editStyleTab:
				fontPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.GONE);
				if (!styleTabButton.isSelected()) {
					fontTabButton.setSelected(false);
					styleTabButton.setSelected(true);
					colorTabButton.setSelected(false);
					shadowTabButton.setSelected(false);
				}
				break;
			case R.id.editColorsTab:
				fontPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.VISIBLE);
				shadowPanel.setVisibility(View.GONE);
				if (!colorTabButton.isSelected()) {
					fontTabButton.setSelected(false);
					styleTabButton.setSelected(false);
					colorTabButton.setSelected(true);
					shadowTabButton.setSelected(false);
				}
				break;
			case R.id.editShadowTab:
				fontPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.VISIBLE);
				if (!shadowTabButton.isSelected()) {
					fontTabButton.setSelected(false);
					styleTabButton.setSelected(false);
					colorTabButton.setSelected(false);
					shadowTabButton.setSelected(true);
				}
				break;
			default:
				break;
			}
		}
	}
}
