/*
 * Builds a five-tab text style editor (font, scale, color, shadow, alpha) from an inflated layout
 * and keeps the chosen values in package-visible fields that the separate seek-bar and
 * color-picker listener classes read and write. Most values come as a primary and an "Alt" pair,
 * and a boolean per tab picks which one a user edit goes to, while every change is reported to the
 * FontPanelListener with both values. The font list loads asynchronously: the constructor posts a
 * request to workHandler, server or cached JSON becomes FontBean items in populateFontList, and
 * uiHandler hands them to the adapter. Callers push current state in through the set methods after
 * construction.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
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

public class FontColorPanel implements View.OnClickListener, TwoWayAbsListView.OnScrollListener {
	private Context context;
	/**
	 * ColorCircle views in fontColors order, so list index i holds the circle with view id i+1
	 * showing fontColors[i]; FontColorPickListener unchecks all of them.
	 */
	ArrayList colorCircles = new ArrayList();
    /**
     * ColorCircle views in shadowColors order, indexed the same way as colorCircles.
     */
    ArrayList shadowCircles = new ArrayList();
	/**
	 * Receives every change and is dereferenced without a null check, so setListener must be
	 * called before the user can touch any control.
	 */
	FontPanelListener listener;
	/*
	 * all color chart
	 */
	private int[] shadowColors = { 0x00ffffff, 0xffffffff, 0xff000000,
			0xff5ac8f3, 0xffee6b31, 0xfff1ed66, 0xff29d9ad, 0xff7348dd,
			0xff177afd, 0xff7bcc22, 0xffffab00, 0xffff50b8, 0xff9679e3,
			0xff434a54 };

	/**
	 * Palette for the font color row; entry i is shown by the circle whose id is i+1.
	 */
	private int[] fontColors = { 0xffffffff, 0xff000000, 0xff5ac8f3,
			0xffee6b31, 0xfff1ed66, 0xff29d9ad, 0xff7348dd, 0xff177afd,
			0xff7bcc22, 0xffffab00, 0xffff50b8, 0xff9679e3, 0xff434a54 };

	/**
	 * Scales are stored as plain factors; the scale bar shows them in hundredths, so 1.0 appears
	 * as progress 100.
	 */
	float fontScale = 1.0f;
	float fontScaleAlt = 1.0f;
	/**
	 * Bar maximum for the primary scale; the default 2.0 gives a bar max of 200.
	 */
	private float maxFontScale = 2.0f;
	private float maxFontScaleAlt = 2.0f;
	/**
	 * Chooses whether the scale and alpha bars edit the primary or the Alt values;
	 * FontScaleSeekListener and FontAlphaSeekListener both read it.
	 */
	boolean isFontMode = true;
	int fontAlpha = 255;
	int fontAlphaAlt = 255;
	/**
	 * Kept in 0..1; the blur bar shows it as progress out of 100.
	 */
	float blurRadius = 0.5f;
	int fontColor = 0xffffffff;
	int fontColorAlt = 0xffffffff;
	/**
	 * True routes color picks to fontColor, false to fontColorAlt.
	 */
	boolean isFontColorSelected = true;
	int shadowColor = 0xffffffff;
	int shadowColorAlt = 0xffffffff;
	/**
	 * True routes shadow picks to shadowColor, false to shadowColorAlt.
	 */
	boolean isShadowColorSelected = true;
	String fontPath = null;
	String fontPathAlt = null;
	/**
	 * True routes font choices to fontPath, false to fontPathAlt.
	 */
	boolean isFontPathSelected = true;

	private View rootView;
	private RelativeLayout tabFontButton;
	private RelativeLayout tabScaleButton;
	private RelativeLayout tabColorButton;
	private RelativeLayout tabShadowButton;
	private RelativeLayout tabAlphaButton;
	private LinearLayout fontTabIndicator;
	private LinearLayout scaleTabIndicator;
	private LinearLayout colorTabIndicator;
	private LinearLayout shadowTabIndicator;
	private LinearLayout alphaTabIndicator;

	private LinearLayout fontPanel;
	private LinearLayout scalePanel;
	private LinearLayout colorPanel;
	private LinearLayout shadowPanel;
	private LinearLayout alphaPanel;

	private TwoWayGridView gridView;
	FontAdapter fontAdapter;

	private LinearLayout colorContainer;
	private LinearLayout shadowContainer;

	private SeekBar fontScaleBar;
	private SeekBar fontAlphaBar;
	private SeekBar blurBar;

	private ColorPickerSeekBar fontColorPicker;
	private ColorPickerSeekBar shadowColorPicker;

	private TextView fontOptionOne;
	private TextView fontOptionTwo;
	private TextView fontScaleMode;
	private TextView fontScaleAltMode;
	private TextView fontColorMode;
	private TextView fontColorAltMode;
	private TextView shadowColorMode;
	private TextView shadowColorAltMode;

	/**
	 * These what codes match the cases in PanelHandlerCallback; FontListErrorListener sends the
	 * literal 101 rather than this field.
	 */
	private final int msgLoadLocal = 101;
	private final int msgLoadRemote = 102;

	/**
	 * Runs FontListHandlerCallback, which applies the loaded list (what 1), font path changes (2,
	 * 3) and grid refreshes (14); Handler(Callback) binds to the Looper of the thread that builds
	 * the panel.
	 */
	Handler uiHandler = new Handler(new FontListHandlerCallback(this));

	/**
	 * Runs PanelHandlerCallback for the 101 and 102 load requests, on the same Looper as
	 * uiHandler.
	 */
	Handler workHandler = new Handler(new PanelHandlerCallback(this));

	public FontColorPanel(Context context) {

		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent; the caller attaches it through getRootView.
		this.rootView = inflater.inflate(R.layout.layout_font_panel, null);

		tabFontButton = (RelativeLayout) this.rootView
				.findViewById(R.id.tab_font_button);
		tabScaleButton = (RelativeLayout) this.rootView
				.findViewById(R.id.tab_scale_botton);
		tabColorButton = (RelativeLayout) this.rootView
				.findViewById(R.id.tab_color_button);
		tabShadowButton = (RelativeLayout) this.rootView
				.findViewById(R.id.tab_shadow_button);
		tabAlphaButton = (RelativeLayout) this.rootView
				.findViewById(R.id.tab_alpha_button);

		fontTabIndicator = (LinearLayout) this.rootView
				.findViewById(R.id.tab_font_indicator);
		// The font tab starts selected to match fontPanel being made visible below.
		fontTabIndicator.setSelected(true);
		scaleTabIndicator = (LinearLayout) this.rootView
				.findViewById(R.id.tab_scale_indicator);
		colorTabIndicator = (LinearLayout) this.rootView
				.findViewById(R.id.tab_color_indicator);
		shadowTabIndicator = (LinearLayout) this.rootView
				.findViewById(R.id.tab_shadow_indicator);
		alphaTabIndicator = (LinearLayout) this.rootView
				.findViewById(R.id.tab_alpha_indicator);

		fontPanel = (LinearLayout) this.rootView
				.findViewById(R.id.font_style_panel);
		scalePanel = (LinearLayout) this.rootView
				.findViewById(R.id.font_scale_panel);
		colorPanel = (LinearLayout) this.rootView
				.findViewById(R.id.font_color_panel);
		shadowPanel = (LinearLayout) this.rootView
				.findViewById(R.id.font_shadow_panel);
		alphaPanel = (LinearLayout) this.rootView
				.findViewById(R.id.font_alpha_panel);

		fontPanel.setVisibility(View.VISIBLE);

		gridView = (TwoWayGridView) this.rootView
				.findViewById(R.id.gridview_font);
		// The adapter starts empty and is handed uiHandler, the same handler that later delivers
		// the loaded list.
		fontAdapter = new FontAdapter(context, new ArrayList(), uiHandler);
		gridView.setAdapter(fontAdapter);
		gridView.setOnScrollListener(this);

		colorContainer = (LinearLayout) this.rootView
				.findViewById(R.id.container_font_color);
		shadowContainer = (LinearLayout) this.rootView
				.findViewById(R.id.container_shadow_color);

		fontScaleBar = (SeekBar) this.rootView.findViewById(R.id.bar_scale);
		fontAlphaBar = (SeekBar) this.rootView.findViewById(R.id.bar_alpha);
		blurBar = (SeekBar) this.rootView.findViewById(R.id.bar_blur);

		fontColorPicker = (ColorPickerSeekBar) this.rootView.findViewById(R.id.bar_font_color);
		shadowColorPicker = (ColorPickerSeekBar) this.rootView.findViewById(R.id.bar_shadow_color);

		// Needs the five bars found above; called earlier it would bind listeners to null views.
		bindSeekBarListeners();

		// Needs colorContainer and shadowContainer, which are looked up above.
		initColorCircles();

		tabFontButton.setOnClickListener(this);
		tabScaleButton.setOnClickListener(this);
		tabColorButton.setOnClickListener(this);
		tabShadowButton.setOnClickListener(this);
		tabAlphaButton.setOnClickListener(this);

		fontOptionOne = (TextView) this.rootView
				.findViewById(R.id.tab_font_option_default);
		fontOptionTwo = (TextView) this.rootView
				.findViewById(R.id.tab_font_option_font);
		fontScaleMode = (TextView) this.rootView
				.findViewById(R.id.tab_scale_mode_icon);
		fontScaleAltMode = (TextView) this.rootView
				.findViewById(R.id.tab_scale_alt_mode_icon);
		fontColorMode = (TextView) this.rootView
				.findViewById(R.id.tab_color_mode_icon);
		fontColorAltMode = (TextView) this.rootView
				.findViewById(R.id.tab_color_alt_mode_icon);
		shadowColorMode = (TextView) this.rootView
				.findViewById(R.id.tab_shadow_mode_icon);
		shadowColorAltMode = (TextView) this.rootView
				.findViewById(R.id.tab_shadow_alt_mode_icon);
		fontOptionOne.setOnClickListener(this);
		fontOptionTwo.setOnClickListener(this);
		fontScaleMode.setOnClickListener(this);
		fontScaleAltMode.setOnClickListener(this);
		fontColorMode.setOnClickListener(this);
		fontColorAltMode.setOnClickListener(this);
		shadowColorMode.setOnClickListener(this);
		shadowColorAltMode.setOnClickListener(this);

		// Posting instead of calling fetchFontList directly runs the request only after the
		// constructor has returned.
		workHandler.sendEmptyMessage(msgLoadRemote);
	}

	/**
	 * Always begins the list with two fixed entries, the checked system font and "one", and
	 * appends server entries only when "code" is 200 and "json" is present; a reply with 3 fonts
	 * yields 5 items. The list is posted as what 1, and FontListHandlerCallback skips the first
	 * two entries when loading previews.
	 */
	void populateFontList(JSONObject response) {
		ArrayList<FontBean> fontItems = new ArrayList<FontBean>();

		FontBean systemFont = new FontBean();
		systemFont.setName(context.getString(R.string.font_system));
		systemFont.setChecked(true);
		systemFont.setDownloaded(true);
		fontItems.add(systemFont);

		FontBean oneFont = new FontBean();
		oneFont.setName("one");
		oneFont.setChecked(false);
		oneFont.setDownloaded(true);
		fontItems.add(oneFont);

		if (response.optInt("code") == 200) {
			if (response.has("json")) {
				JSONArray results = response.optJSONArray("json");
				for (int i = 0; i < results.length(); i++) {
					FontBean fontItem = new FontBean();
					JSONObject fontJson = results.optJSONObject(i);
					fontItem.setCode(fontJson.optString("shortname"));
					fontItem.setDownloadUrl(fontJson.optString("downloadurl"));
					fontItem.setName(fontJson.optString("name"));
					fontItem.setShowUrl(fontJson.optString("showurl"));
					fontItem.setSizeLabel(fontJson.optString("size"));
					// The cache path comes from the download URL and may be empty, which the check
					// below allows for.
					String savePath = FontDownloader.cachePathFor(fontItem
							.getDownloadUrl());
					fontItem.setPath(savePath);

					// An item counts as downloaded only when its cached file already exists on
					// disk.
					if (!TextUtils.isEmpty(savePath)
							&& new File(savePath).exists()) {
						fontItem.setDownloaded(true);
					}

					fontItems.add(fontItem);
				}
			}
		}

		Message msg = new Message();
		msg.what = 1;
		msg.obj = fontItems;
		uiHandler.sendMessage(msg);
	}

	/**
	 * Uses the same URL as fetchFontList so the Volley cache key matches the request; with no URL
	 * or no cached entry nothing is posted and the grid stays as it was.
	 */
	final void loadCachedFonts() {
		String url = buildFontListUrl();
		if (url != null) {
			JSONObject cache = com.android.volley.VolleyHelper.getInstance().getCachedJson(url);
			if (cache != null) {
				populateFontList(cache);
			}
		}
	}

	/**
	 * On success FontListResponseListener calls populateFontList; on error FontListErrorListener
	 * posts 101, which ends in loadCachedFonts. A null URL or null queue sends nothing.
	 */
	final void fetchFontList() {
		String url = buildFontListUrl();

		if (url != null) {
			JsonObjectRequest fontListRequest = new JsonObjectRequest(url,
					null, new FontListResponseListener(this),
					new FontListErrorListener(this));
			RequestQueue queue = com.android.volley.VolleyHelper.getInstance()
					.getRequestQueue();
			if (queue != null) {
				queue.add(fontListRequest);
			}
		}
	}

	private String buildFontListUrl() {

		// The object gets no fields, so the query always carries an empty JSON object.
		JSONObject inputs = new JSONObject();

		String json = inputs.toString();
		return PathHelper.getServerUrl("fontwzsp/changelist51?json=" + json);
	}

	private void initColorCircles() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100,
				100);
		// The 100 by 100 passed above is replaced by the dimension resource; margins stay at 20
		// raw pixels.
		params.height = (int) context.getResources().getDimension(R.dimen.style_circle_width);
		params.width = (int) context.getResources().getDimension(R.dimen.style_circle_width);
		params.leftMargin = 20;
		params.rightMargin = 20;
		for (int i = 0; i < fontColors.length; i++) {
			ColorCircle circle = new ColorCircle(context);
			// All circles in both rows share this one LayoutParams instance.
			circle.setLayoutParams(params);
			// Only the first circle starts checked; fontColors[0] equals the default fontColor.
			if (i == 0) {
				circle.setColor(fontColors[i],true);
			} else {
				circle.setColor(fontColors[i],false);
			}
			// The tag routes clicks in onClick, and the 1-based id is turned back into an array
			// index there by subtracting one.
			circle.setTag("color");
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			colorContainer.addView(circle);
			colorCircles.add(circle);
		}

		for (int i = 0; i < shadowColors.length; i++) {
			ColorCircle circle = new ColorCircle(context);
			circle.setLayoutParams(params);
			if (i == 0) {
				circle.setColor(shadowColors[i],true);
			} else {
				circle.setColor(shadowColors[i],false);
			}
			circle.setTag("shadow");
			circle.setId(i + 1);
			circle.setOnClickListener(this);
			shadowContainer.addView(circle);
			shadowCircles.add(circle);
		}
	}

	private void bindSeekBarListeners() {
		fontScaleBar.setOnSeekBarChangeListener(new FontScaleSeekListener(this));
		fontAlphaBar.setOnSeekBarChangeListener(new FontAlphaSeekListener(this));
		blurBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
		fontColorPicker.setSeekBarListener(new FontColorPickListener(this));
		shadowColorPicker.setSeekBarListener(new ShadowColorPickListener(this));
	}

	public View getRootView() {
		// setScrollX exists only from API 14, so older devices keep whatever scroll the grid had.
		if (gridView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			gridView.setScrollX(0);
		}
		return this.rootView;
	}

	/**
	 * Maps a 0..1 radius onto a 0..100 bar, so 0.35 shows as 35; the cast truncates, so 0.355 also
	 * shows as 35.
	 */
	public void setBlurRadius(float radius) {
		this.blurRadius = radius;

		blurBar.setMax(100);
		blurBar.setProgress((int) (radius * 100));
	}

	/**
	 * Stores both pairs but only the active one drives the bar: with mode true, maxScale 2.0 and
	 * scale 1.25 give max 200 and progress 125. The two mode icons are toggled to show which slot
	 * is active.
	 */
	public void setFontScale(float maxScale, float scale, float maxScaleAlt, float scaleAlt, boolean mode) {
		isFontMode = mode;
		fontScale = scale;
		fontScaleAlt = scaleAlt;
		maxFontScale = maxScale;
		maxFontScaleAlt = maxScaleAlt;
		if (isFontMode) {
			fontScaleBar.setMax((int) (maxFontScale * 100));
			fontScaleBar.setProgress((int)(scale * 100));
			fontScaleMode.setSelected(true);
			fontScaleAltMode.setSelected(false);
		} else {
			fontScaleBar.setMax((int) (maxFontScaleAlt * 100));
			fontScaleBar.setProgress((int)(scaleAlt * 100));
			fontScaleMode.setSelected(false);
			fontScaleAltMode.setSelected(true);
		}
	}

	/**
	 * The bar always spans 0..255 and shows the value of the slot picked by isFontMode, so it must
	 * be called after any mode change, as onClick does.
	 */
	public void setAlphas(int alpha, int alphaAlt) {
		fontAlpha = alpha;
		fontAlphaAlt = alphaAlt;
		if (isFontMode) {
			fontAlphaBar.setMax(255);
			fontAlphaBar.setProgress(alpha);
		} else {
			fontAlphaBar.setMax(255);
			fontAlphaBar.setProgress(alphaAlt);
		}
	}

	/**
	 * Only stores the values and toggles the mode icons; circle checks and the picker position are
	 * left as they are.
	 */
	public void setFontColor(int color, int colorAlt, boolean mode) {
		fontColor = color;
		fontColorAlt = colorAlt;
		isFontColorSelected = mode;
		if (isFontColorSelected) {
			fontColorMode.setSelected(true);
			fontColorAltMode.setSelected(false);
		} else {
			fontColorMode.setSelected(false);
			fontColorAltMode.setSelected(true);
		}
	}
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

	public void setListener(FontPanelListener listener) {
		this.listener = listener;
	}

	/**
	 * Highlights the active slot's font in the grid and toggles the two option tabs to match.
	 */
	public void setFontPath(String path, String pathAlt, boolean selection) {
		fontPath = path;
		fontPathAlt = pathAlt;
		isFontPathSelected = selection;
		if (isFontPathSelected) {
			if (fontAdapter != null) {
				fontAdapter.selectFont(fontPath);
			}
			fontOptionOne.setSelected(true);
			fontOptionTwo.setSelected(false);
		} else {
			if (fontAdapter != null) {
				fontAdapter.selectFont(fontPathAlt);
			}
			fontOptionOne.setSelected(false);
			fontOptionTwo.setSelected(true);
		}
	}

	public FontPanelListener getListener() {
		return this.listener;
	}

	public void setShadowColor(int color, int colorAlt, boolean mode) {
		shadowColor = color;
		shadowColorAlt = colorAlt;
		isShadowColorSelected = mode;
		if (isShadowColorSelected) {
			shadowColorMode.setSelected(true);
			shadowColorAltMode.setSelected(false);
		} else {
			shadowColorMode.setSelected(false);
			shadowColorAltMode.setSelected(true);
		}

	}

	/**
	 * Routes by tag first, then by view id; circle ids are small integers, so checking tags first
	 * keeps circle clicks from being matched against the tab cases below.
	 */
	@Override
	public void onClick(View v) {
		if ("color".equals(v.getTag())) {
			int index = v.getId();
			int color = 0;
			// Ids above the palette length are ignored; tapping the third font circle gives id 3
			// and picks fontColors[2].
			if (index <= fontColors.length) {
				color = fontColors[index - 1];
				if (isFontColorSelected) {
					fontColor = color;
				} else {
					fontColorAlt = color;
				}
				// Only the active slot changed, but both values are reported.
				listener.onFontColorChanged(fontColor, fontColorAlt);

				// Leaves exactly the tapped circle checked.
				for (int i = 0; i < colorCircles.size(); i++) {
					if (i == index - 1) {
						((ColorCircle) colorCircles.get(i)).setChecked(true);
					} else {
                        ((ColorCircle) colorCircles.get(i)).setChecked(false);
					}
				}
			}
		} else if ("shadow".equals(v.getTag())) {
			int index = v.getId();
			int color = 0;
			if (index <= shadowColors.length) {
				// The fifth shadow circle, id 5, picks shadowColors[4].
				color = shadowColors[index - 1];
				if (isShadowColorSelected) {
					shadowColor = color;
				} else {
					shadowColorAlt = color;
				}
				listener.onShadowColorChanged(shadowColor, shadowColorAlt);

				for (int i = 0; i < shadowCircles.size(); i++) {
					if (i == index - 1) {
                        ((ColorCircle) shadowCircles.get(i)).setChecked(true);
					} else {
                        ((ColorCircle) shadowCircles.get(i)).setChecked(false);
					}
				}
			}
		} else {
			switch (v.getId()) {
			case R.id.tab_font_button:
				fontPanel.setVisibility(View.VISIBLE);
				scalePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.GONE);
				alphaPanel.setVisibility(View.GONE);

				// Indicator states change only when this tab is not already selected.
				if (!fontTabIndicator.isSelected()) {
					fontTabIndicator.setSelected(true);
					scaleTabIndicator.setSelected(false);
					colorTabIndicator.setSelected(false);
					shadowTabIndicator.setSelected(false);
					alphaTabIndicator.setSelected(false);
				}
				break;
			case R.id.tab_scale_botton:
				fontPanel.setVisibility(View.GONE);
				scalePanel.setVisibility(View.VISIBLE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.GONE);
				alphaPanel.setVisibility(View.GONE);

				if (!scaleTabIndicator.isSelected()) {
					fontTabIndicator.setSelected(false);
					scaleTabIndicator.setSelected(true);
					colorTabIndicator.setSelected(false);
					shadowTabIndicator.setSelected(false);
					alphaTabIndicator.setSelected(false);
				}
				break;
			case R.id.tab_color_button:
				fontPanel.setVisibility(View.GONE);
				scalePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.VISIBLE);
				shadowPanel.setVisibility(View.GONE);
				alphaPanel.setVisibility(View.GONE);

				if (!colorTabIndicator.isSelected()) {
					fontTabIndicator.setSelected(false);
					scaleTabIndicator.setSelected(false);
					colorTabIndicator.setSelected(true);
					shadowTabIndicator.setSelected(false);
					alphaTabIndicator.setSelected(false);
				}
				break;
			case R.id.tab_shadow_button:
				fontPanel.setVisibility(View.GONE);
				scalePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.VISIBLE);
				alphaPanel.setVisibility(View.GONE);

				if (!shadowTabIndicator.isSelected()) {
					fontTabIndicator.setSelected(false);
					scaleTabIndicator.setSelected(false);
					colorTabIndicator.setSelected(false);
					shadowTabIndicator.setSelected(true);
					alphaTabIndicator.setSelected(false);
				}
				break;
			case R.id.tab_alpha_button:
				fontPanel.setVisibility(View.GONE);
				scalePanel.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				shadowPanel.setVisibility(View.GONE);
				alphaPanel.setVisibility(View.VISIBLE);

				if (!alphaTabIndicator.isSelected()) {
					fontTabIndicator.setSelected(false);
					scaleTabIndicator.setSelected(false);
					colorTabIndicator.setSelected(false);
					shadowTabIndicator.setSelected(false);
					alphaTabIndicator.setSelected(true);
				}
				break;
			case R.id.tab_font_option_default:
				// Reuses setFontPath with the stored paths to switch the active slot and reselect
				// its font in the grid.
				setFontPath(fontPath, fontPathAlt, true);
				break;
			case R.id.tab_font_option_font:
				setFontPath(fontPath, fontPathAlt, false);
				break;
			case R.id.tab_scale_mode_icon:
				// Switching scale mode resets the scale bar's max and progress for the new slot,
				// and setAlphas then moves the alpha bar to the same slot, since both bars follow
				// isFontMode.
				setFontScale(maxFontScale, fontScale, maxFontScaleAlt, fontScaleAlt,
						true);
				setAlphas(fontAlpha, fontAlphaAlt);
				break;
			case R.id.tab_scale_alt_mode_icon:
				setFontScale(maxFontScale, fontScale, maxFontScaleAlt, fontScaleAlt,
						false);
				setAlphas(fontAlpha, fontAlphaAlt);
				break;
			case R.id.tab_color_mode_icon:
				// Switching color mode only moves the selection; the stored colors stay unchanged.
				setFontColor(fontColor, fontColorAlt, true);
				break;
			case R.id.tab_color_alt_mode_icon:
				setFontColor(fontColor, fontColorAlt, false);
				break;
			case R.id.tab_shadow_mode_icon:
				// Switching shadow mode works the same way, keeping both stored shadow colors.
				setShadowColor(shadowColor, shadowColorAlt, true);
				break;
			case R.id.tab_shadow_alt_mode_icon:
				setShadowColor(shadowColor, shadowColorAlt, false);
				break;
			default:
				break;
			}
		}
	}
}
