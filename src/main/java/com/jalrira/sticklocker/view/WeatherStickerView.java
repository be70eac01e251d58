/*
 * Renders a weather sticker into a bitmap and keeps its style in the item model. setItem derives
 * the scale from the stored text size, loads the font and resolves the city, then requestWeather
 * draws a placeholder and starts WeatherFetchTask on a new thread. drawWeather either hands
 * message 1 to the handler, whose callback picks one of the drawWith helpers, or draws the
 * placeholder itself. Every picture goes through drawLines, which rebuilds stickerImage. The style
 * panel reports changes through applyStyle, which redraws the same way. Message 300 is sent when
 * the window turns visible with style 6.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.StickerEditor;
import com.jalrira.sticklocker.fontstyle.StickerStyleListener;
import com.jalrira.sticklocker.fontstyle.TimeUtils;
import com.jalrira.sticklocker.model.WeatherInfo;
import com.jalrira.sticklocker.model.WeatherStickerItem;

import java.io.File;

/**
 * Weather sticker: the weather of its city, fetched from the server (WeatherFetchTask) and drawn
 * by WeatherMessageCallback in the model's style 0-6; style 6 also shows the time, ticking every
 * second while the sticker is on screen. Until the weather comes, and when the server doesn't know
 * the city, it shows the city with "--°". A sticker without a city takes the one chosen on the
 * Play page, or asks for one (PasswordInputDialog); the edit handle asks for another. A tap shows
 * the font, size, colour, shadow and opacity panel.
 */
public class WeatherStickerView extends BaseStickerView<WeatherStickerItem> implements
		StickerStyleListener {
	/**
	 * This cap applies twice: setItem clamps a stored size to at most three times the base size,
	 * and the style panel gets it as its maximum.
	 */
	public static final float MAX_SCALE = 3.0f;
	String city;
	WeatherInfo weatherInfo;
	Message weatherMessage;
	Handler weatherHandler = new WeatherStickerHandler(this, new WeatherMessageCallback(this));
	String weatherName = "";
	String temperatureRange = "";
	String currentTemperature = "";
	/**
	 * The time text is taken once when the view is built.
	 */
	String timeText = TimeUtils.formatTime();
	/** The weather's icon drawable; 0 is none. */
	int weatherIcon;
	int styleIndex;
	boolean clockRunning;
	private float scale = 1;
	private int baseTextSize;
	private Typeface typeface;
	private StickerEditor toolbar;

	public WeatherStickerView(Context context) {
		super(context, true);
	}

	public void setItem(WeatherStickerItem item) {
		stickerInfo = item;
		styleIndex = item.style;
		baseTextSize = (int) getResources().getDimension(R.dimen.weather_text_size);
		// A stored size of zero or less keeps scale 1. With base 40, a stored 60 gives 1.5, and a
		// stored 200 gives 5, which is clamped to 3.
		if (item.textSize > 0) {
			scale = Math.min(item.textSize * 1f / baseTextSize, MAX_SCALE);
		}
		loadTypeface(item.fontPath);
		// A sticker with an empty city falls back to the configured weather city.
		city = TextUtils.isEmpty(item.city) ? LockApplication.getInstance().getConfig()
				.getWeatherCity() : item.city;
		// When there is no city and controls are hidden, nothing is requested or drawn.
		if (!TextUtils.isEmpty(city)) {
			requestWeather();
			if (showControls) {
				showToolbar();
			}
		} else if (showControls) {
			askCity(false);
		}
	}

	/**
	 * Keeps the city in the model, shows it without weather and fetches its weather, which message
	 * 1 draws.
	 */
	void requestWeather() {
		// The city is stored first, so the sticker keeps it even if the fetch never answers.
		stickerInfo.city = city;
		// Clearing the weather sends drawWeather down the placeholder branch. This way the
		// previous city's weather never appears under a new name.
		weatherInfo = null;
		currentTemperature = "--\u00b0";
		drawWeather();
		// The fetch starts only after the placeholder is drawn, so the sticker has a picture while
		// it waits.
		new Thread(new WeatherFetchTask(this)).start();
	}

	private void drawWeather() {
		if (weatherInfo != null) {
			// dispatchMessage handles message 1 at once on the calling thread instead of queuing
			// it, so the picture is redrawn before this method returns.
			weatherHandler.dispatchMessage(weatherHandler.obtainMessage(1));
		} else {
			// The placeholder has no icon: the temperature is the big line and the city is the
			// small line beneath it.
			drawLines(0, currentTemperature, city);
			updateSize();
			updateSticker();
		}
	}

	/** Asks for the city; with refreshOnly false the sticker is placed once it has one. */
	private void askCity(boolean refreshOnly) {
		PasswordInputDialog dialog = new PasswordInputDialog(getContext());
		dialog.setHintResource(R.string.hint_search_city);
		dialog.setListener(new WeatherCityListener(this, refreshOnly));
		dialog.setOnCancelListener(new WeatherCancelListener(this));
		// The dialog opens pre-filled with the current city, or empty when there is none.
		dialog.showWithText(city == null ? "" : city);
	}

	@Override
	void onEditHandle() {
		askCity(true);
	}

	@Override
	void showToolbar() {
		// The panel is built once, from the model's font, colours, opacity and scale.
		if (toolbar == null) {
			toolbar = new StickerEditor(getContext());
			toolbar.setStyleListener(this);
			toolbar.setTextStyle(stickerInfo.fontPath, stickerInfo.textColor, stickerInfo.shadowColor);
			toolbar.setAlpha(stickerInfo.alpha);
			toolbar.setScale(MAX_SCALE, scale);
		}
		// Adding a view that already has a parent throws, so the panel is added again only after
		// it has been removed.
		if (toolbar.getView().getParent() == null) {
			controllerView.addView(toolbar.getView());
		}
	}

	@Override
	public void applyStyle(String fontPath, float fontScale, int color, int shadowColor, int alpha) {
		// The model is updated before the redraw, because drawLines and textPaint read the style
		// from stickerInfo.
		stickerInfo.fontPath = fontPath;
		stickerInfo.textColor = color;
		stickerInfo.shadowColor = shadowColor;
		stickerInfo.alpha = alpha;
		scale = fontScale;
		loadTypeface(fontPath);
		drawWeather();
	}

	/** A missing font file leaves the default font. */
	private void loadTypeface(String fontPath) {
		// An empty path or a missing file gives null, and a null typeface on the paint means the
		// default font.
		typeface = TextUtils.isEmpty(fontPath) || !new File(fontPath).exists() ? null : Typeface
				.createFromFile(fontPath);
	}

	/** Writes the text size into the model. */
	void updateSize() {
		// For example, base 40 at scale 1.5 stores 60, which setItem turns back into 1.5.
		stickerInfo.textSize = (int) (baseTextSize * scale);
	}

	/** Lays the sticker out again for its new picture at its stored place and redraws it. */
	void updateSticker() {
		placeSticker();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Only style 6 shows the time; it ticks while the sticker is on screen.
		clockRunning = visibility == VISIBLE && styleIndex == 6;
		if (clockRunning) {
			weatherHandler.sendEmptyMessage(300);
		}
	}

	/**
	 * Each of these helpers is one layout for drawLines. The first string is always the big line,
	 * and icon 0 leaves no room for an icon.
	 */
	void drawWithCityRangeAndIcon(String temperature, String city, String range, int icon) {
		drawLines(icon, temperature, city, range);
	}

	void drawWithCity(String temperature, String city) {
		drawLines(0, temperature, city);
	}

	void drawWithCityAndRange(String temperature, String city, String range) {
		drawLines(0, temperature, city, range);
	}

	void drawWithIcon(String temperature, int icon) {
		drawLines(icon, temperature);
	}

	void drawWithCityAndIcon(String temperature, String city, int icon) {
		drawLines(icon, temperature, city);
	}

	void drawRangeWithIcon(String range, int icon) {
		drawLines(icon, range);
	}

	void drawWithClock(String temperature, String city, String range, String name, int icon,
			String time) {
		// The time is the big line. It is followed by city and weather name, then temperature and
		// range separated by two spaces.
		drawLines(icon, time, city + " " + name, temperature + "  " + range);
	}

	/**
	 * Draws the sticker's picture: the icon, when there is one, at the left as high as the first
	 * line; the first line big and the others at half its size under it; all in the sticker's
	 * font, colour, shadow and opacity.
	 */
	private void drawLines(int icon, String... lines) {
		TextPaint big = textPaint(baseTextSize * scale);
		// Every line after the first uses half the first line's size.
		TextPaint small = textPaint(baseTextSize * scale / 2);
		Paint.FontMetrics bigMetrics = big.getFontMetrics();
		Paint.FontMetrics smallMetrics = small.getFontMetrics();
		// The icon is a square as tall as the big line from ascent to descent, so an icon adds
		// exactly that much width.
		int iconSide = icon == 0 ? 0 : (int) (bigMetrics.descent - bigMetrics.ascent);
		// The bitmap width is the widest line measured in its own size, plus the icon side.
		float width = big.measureText(lines[0]);
		for (int i = 1; i < lines.length; i++) {
			width = Math.max(width, small.measureText(lines[i]));
		}
		float height = bigMetrics.descent - bigMetrics.ascent + (lines.length - 1)
				* (smallMetrics.descent - smallMetrics.ascent);
		// The +1 covers the fraction lost when the sizes are truncated. It also keeps the bitmap
		// at least one pixel wide for an empty line with no icon.
		stickerImage = Bitmap.createBitmap(iconSide + (int) width + 1, (int) height + 1,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(stickerImage);
		if (icon != 0) {
			Drawable drawable = getResources().getDrawable(icon);
			drawable.setBounds(0, 0, iconSide, iconSide);
			// The icon takes the same opacity as the text.
			drawable.setAlpha(stickerInfo.alpha);
			drawable.draw(canvas);
		}
		// y starts at -ascent so the big line's top touches the bitmap's top edge. Each small line
		// then starts where the previous line's descent ends.
		float y = -bigMetrics.ascent;
		canvas.drawText(lines[0], iconSide, y, big);
		y += bigMetrics.descent;
		for (int i = 1; i < lines.length; i++) {
			y -= smallMetrics.ascent;
			canvas.drawText(lines[i], iconSide, y, small);
			y += smallMetrics.descent;
		}
	}

	private TextPaint textPaint(float size) {
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(stickerInfo.textColor);
		// setAlpha follows setColor, which replaces the alpha.
		paint.setAlpha(stickerInfo.alpha);
		// The shadow has radius 5 and no offset, so it surrounds the glyphs evenly.
		paint.setShadowLayer(5f, 0, 0, stickerInfo.shadowColor);
		paint.setTextSize(size);
		paint.setTypeface(typeface);
		return paint;
	}
}
