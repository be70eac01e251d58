/*
 * Runs the DIY editor. onCreate builds an editable LockContainer scene with a random colour and,
 * if the intent names one, a wallpaper that is shown and copied to a file at the same time. Tab
 * clicks fill themeContainer with chooser panels; a choice becomes either a sticker, placed by
 * place and passed to one of the three select listeners, or the scene's lock. saveTheme and
 * onBackPressed rely on wallpaperPath, tempWallpaperPath and the scene's changed flag.
 * saveAndFinish writes a new theme folder and broadcasts its path, while openLockStyle saves a
 * temporary copy for LockStyleActivity and onActivityResult applies what that screen returns.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageRequest;
import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.DensityUtil;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.LockStyleActivity;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.fontstyle.ThemeSelectListener;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.model.HollowWordsItem;
import com.jalrira.sticklocker.model.ImageItem2;
import com.jalrira.sticklocker.model.ItemStyle;
import com.jalrira.sticklocker.model.LayoutItem;
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.OpacityStyle;
import com.jalrira.sticklocker.model.ScaleStyle;
import com.jalrira.sticklocker.model.SizeStyle;
import com.jalrira.sticklocker.model.StickerConfig;
import com.jalrira.sticklocker.model.StickerStyle;
import com.jalrira.sticklocker.model.TextStyle;
import com.jalrira.sticklocker.model.ThemeBase;
import com.jalrira.sticklocker.model.WeatherStickerItem;
import com.jalrira.sticklocker.model.WordPasswordItem;
import com.jalrira.sticklocker.model.WordStickerItem;
import com.jalrira.sticklocker.view.ControllerContainerView;
import com.jalrira.sticklocker.view.ControllerContainerView2;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.MessageDialog;
import com.jalrira.sticklocker.view.OnFinishListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The DIY editor: a new theme made on the lock scene (LockContainer in edit mode) from a wallpaper,
 * stickers and a lock, picked in the tabs' panels, and saved as a theme folder that the Theme page
 * lists. Opened for a new theme, with "wallpaperUrl" (a picture of a web page) or "path" (a
 * picture from the wallpaper editor).
 */
public class DiyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnFinishListener {
	/**
	 * Request codes of the two screens started for a result; the wallpaper screen's answer is
	 * recognised by result code 10004 instead.
	 */
	private static final int REQUEST_WALLPAPER = 10005;
	private static final int REQUEST_LOCK_STYLE = 10006;
	/** The plugin grid's stickers, by position (see createPlugin). */
	private static final int[] PLUGIN_ICONS = { R.drawable.time_bg_1, R.drawable.time_bg_2,
			R.drawable.weather_sunny, R.drawable.battery_all_bg, R.drawable.battery_all, R.drawable.widget_dialer_bg,
			R.drawable.widget_sms_bg, R.drawable.edit, R.drawable.handle_font };
	/**
	 * Same order as PLUGIN_ICONS and as createPlugin's cases: the grid position indexes all three.
	 */
	private static final int[] PLUGIN_NAMES = { R.string.diy_plugin_time, R.string.diy_plugin_timer,
			R.string.diy_plugin_weather, R.string.diy_plugin_statusbar, R.string.diy_plugin_battery,
			R.string.diy_plugin_phone, R.string.diy_plugin_sms, R.string.diy_plugin_dayword, R.string.diy_plugin_hollow };
	/**
	 * Parallel arrays: the sticker grid's position picks both the picture and its name.
	 */
	private static final int[] STICKER_ICONS = { R.drawable.sticker_sun, R.drawable.sticker_rose, R.drawable.sticker_sky };
	private static final int[] STICKER_NAMES = { R.string.diy_sticker_sun, R.string.diy_sticker_rose, R.string.diy_sticker_sky };
	/** The lock grid's locks, as config.json's lock types. */
	private static final int[] LOCK_TYPES = { 2, 3, 1, 6, 8, 4, 5, 7 };
	/**
	 * Parallel to LOCK_TYPES and LOCK_NAMES, with eight entries each.
	 */
	private static final int[] LOCK_ICONS = { R.drawable.pattern_indicator_selected, R.drawable.preview_thumb_default,
			R.drawable.preview_thumb_selected_error, R.drawable.thumbnail_placeholder, R.drawable.handle_font,
			R.drawable.bg_couple_bottom, R.drawable.slide_thumb_normal, R.drawable.slide_thumb_active };
	private static final int[] LOCK_NAMES = { R.string.diy_lock_nine, R.string.diy_lock_twelve, R.string.diy_lock_love,
			R.string.diy_lock_picture, R.string.diy_lock_word, R.string.diy_lock_couple, R.string.diy_lock_slide,
			R.string.diy_lock_free };

	LockContainer themeView;
	/** The panel the tabs fill with their choosers; emptied when a choice is made. */
	ViewGroup themeContainer;
	boolean finishOnClose;
	/** True while the bars fade out or in; a tap on the scene meanwhile does nothing. */
	boolean animating;
	/** The tab bar with its panels, and the bar of cancel and OK; hidden together for a full view. */
	View bottomBar;
	View topBar;
	/** The wallpaper's copy in the app's files; null when the copy failed. */
	String tempWallpaperPath;
	/** Where the wallpaper shown came from; null while the scene has only its colour. */
	private String wallpaperPath;
	/**
	 * The three ways a new sticker enters the scene (words, pictures and plugins); each takes the
	 * placed model in onStyleReady.
	 */
	private ThemeSelectListener wordListener;
	private ThemeSelectListener stickerListener;
	private ThemeSelectListener pluginListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diy);
		themeView = (LockContainer) findViewById(R.id.lockcontainer);
		// Must be a ControllerContainerView2, because the scene also uses it as its second
		// controller view.
		themeContainer = (ControllerContainerView2) findViewById(R.id.controller_container_layout_2);
		bottomBar = findViewById(R.id.diy_bottom_bar);
		topBar = findViewById(R.id.diy_top_bar);
		themeView.setInteractive(true);
		themeView.setControllerView((ControllerContainerView) findViewById(R.id.controller_container_layout));
		themeView.setControllerView2((ControllerContainerView2) themeContainer);
		// The scene calls onFinish through this listener, and onFinish toggles the bars.
		themeView.setTouchListener(this);
		// A new theme starts on a random colour until a wallpaper arrives.
		themeView.randomBackgroundColor();
		wordListener = new DiyThemeApplyListener(this);
		stickerListener = new DiyThemeDownloadListener(this);
		pluginListener = new DiyThemeSelectListener(this);
		int[] buttons = { R.id.diy_tab_wallpaper, R.id.diy_tab_word, R.id.diy_tab_plugin, R.id.diy_tab_sticker,
				R.id.diy_tab_locker, R.id.diy_cancel_image, R.id.diy_ok_image };
		for (int button : buttons) {
			findViewById(button).setOnClickListener(this);
		}
		String url = getIntent().getStringExtra("wallpaperUrl");
		if (!TextUtils.isEmpty(url)) {
			// A web picture gets two jobs: a thread that blocks while getting the file that
			// saveTheme will copy, and a Volley request whose decoded bitmap DiyBitmapListener
			// shows.
			new Thread(new DiyWallpaperDownloadRunnable(this, url)).start();
			com.android.volley.VolleyHelper.getInstance().addToRequestQueue(new ImageRequest(url, new DiyBitmapListener(this, url), 0, 0,
					ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DiyVolleyErrorListener(this)));
		} else {
			// Without a url the "path" extra is used; if neither is given, the scene keeps its
			// colour.
			setWallpaper(getIntent().getStringExtra("path"));
		}
	}

	/** A picture on this device becomes the wallpaper: copied to the temporary file and shown. */
	private void setWallpaper(String path) {
		if (!TextUtils.isEmpty(path)) {
			// The copy runs on its own thread, while the scaled decode for the screen runs here on
			// the main thread.
			new Thread(new DiyWallpaperCopyRunnable(this, path)).start();
			// Passing the local path to the same listener as the web case means both sources are
			// shown the same way.
			new DiyBitmapListener(this, path).onResponse(BitmapUtils.decodeFileScaled(this, path));
		}
	}

	void setWallpaperPath(String path) {
		wallpaperPath = path;
		// Marks the scene as changed, so leaving asks whether to give the work up.
		themeView.setChanged(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.diy_tab_wallpaper:
			// showPanel returns themeContainer itself, so both buttons are found by searching the
			// container.
			showPanel(R.layout.choose_wallpaper_layout).findViewById(R.id.choose_wallpaper_button1).setOnClickListener(this);
			themeContainer.findViewById(R.id.choose_wallpaper_button2).setOnClickListener(this);
			break;
		case R.id.diy_tab_word:
			WordStickerItem word = new WordStickerItem();
			// The word tab opens no chooser: a word sticker with the default land size goes
			// straight into the scene.
			word.textSize = (int) getResources().getDimension(R.dimen.word_land_default_size);
			wordListener.onStyleReady(place(word));
			break;
		case R.id.diy_tab_plugin:
			showChooser(R.layout.choose_plugin_layout, R.id.plugin_gridview, PLUGIN_ICONS, PLUGIN_NAMES);
			break;
		case R.id.diy_tab_sticker:
			showChooser(R.layout.choose_sticker_resource_layout, R.id.choose_sticker_horizontal_list, STICKER_ICONS,
					STICKER_NAMES);
			break;
		case R.id.diy_tab_locker:
			showChooser(R.layout.choose_locker_layout, R.id.locker_gridview, LOCK_ICONS, LOCK_NAMES);
			// Besides the grid, the lock panel has the style button, which opens LockStyleActivity
			// on the current lock.
			themeContainer.findViewById(R.id.lock_style_button).setOnClickListener(this);
			break;
		case R.id.choose_wallpaper_button1:
			startActivityForResult(new Intent(this, WallpaperGroupActivity.class), REQUEST_WALLPAPER);
			break;
		case R.id.choose_wallpaper_button2:
			// A plain colour in place of the wallpaper.
			wallpaperPath = null;
			themeView.randomBackgroundColor();
			themeView.setChanged(true);
			break;
		case R.id.lock_style_button:
			openLockStyle();
			break;
		case R.id.diy_cancel_image:
			onBackPressed();
			break;
		case R.id.diy_ok_image:
			saveAndFinish();
			break;
		}
	}

	/** Puts a chooser panel (a layout) into the panel of choosers, in place of what was there. */
	private View showPanel(int layout) {
		themeView.refreshStickers(true);
		// Inflating with the container as root and attach set to true returns the root, so callers
		// search the whole container.
		return LayoutInflater.from(this).inflate(layout, themeContainer, true);
	}

	private void showChooser(int layout, int list, int[] icons, int[] names) {
		AdapterView chooser = (AdapterView) showPanel(layout).findViewById(list);
		chooser.setAdapter(new DiyChooserAdapter(this, icons, names));
		chooser.setOnItemClickListener(this);
	}

	/** A choice in a chooser panel: a plugin or picture sticker, or the lock of the scene. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.plugin_gridview:
			pluginListener.onStyleReady(place(createPlugin(position)));
			break;
		case R.id.choose_sticker_horizontal_list:
			ImageItem2 image = new ImageItem2();
			// Decoded from the app's resources; its entry name and size go into the model so the
			// saved sticker keeps them.
			image.image = BitmapUtils.decodeResource(this, STICKER_ICONS[position]);
			image.name = getResources().getResourceEntryName(STICKER_ICONS[position]);
			image.width = image.image.getWidth();
			image.height = image.image.getHeight();
			stickerListener.onStyleReady(place(image));
			break;
		case R.id.locker_gridview:
			try {
				// Emptying the panel closes the chooser before the lock is placed.
				themeContainer.removeAllViews();
				// For example, position 0 gives {"type":2} with no theme folder, and readLock
				// builds the lock from that alone.
				themeView.addLockItem(ThemeConfigLoader.readLock(this,
						new JSONObject().put("type", LOCK_TYPES[position]), null), true);
			} catch (JSONException e) {
				// A JSONException is rethrown unchecked, so a failing lock build stops the app
				// instead of leaving a half-made choice.
				throw new IllegalStateException(e);
			}
			break;
		}
	}

	/** A new sticker starts a quarter in from the scene's top left. */
	private BaseStyle place(BaseStyle style) {
		// For example, a 1080 by 1920 screen gives 270, 480.
		style.positionX = getResources().getDisplayMetrics().widthPixels / 4;
		style.positionY = getResources().getDisplayMetrics().heightPixels / 4;
		return style;
	}

	/** A new plugin sticker of the plugin grid's position, as it starts out. */
	private BaseStyle createPlugin(int position) {
		// Pixels per dp: 3 on a density-3 screen, so 20 * dp is 60 px there.
		int dp = DensityUtil.dip2px(this, 1);
		switch (position) {
		case 0:
			StickerConfig time = new StickerConfig();
			time.color = Color.WHITE;
			time.baseTextSize = (int) getResources().getDimension(R.dimen.default_time_textsize);
			return time;
		case 1:
			StickerStyle timer = new StickerStyle();
			timer.title = getString(R.string.diy_plugin_timer);
			// One day ahead: 86400000 ms is 24 hours, formatted in the device's time zone and
			// default locale.
			timer.targetTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 86400000L));
			timer.textColor = Color.WHITE;
			timer.textSize = 20 * dp;
			timer.timeTextSize = 30 * dp;
			return timer;
		case 2:
			WeatherStickerItem weather = new WeatherStickerItem();
			weather.textSize = 16 * dp;
			return weather;
		case 3:
			OpacityStyle statusbar = new OpacityStyle();
			statusbar.rows = 20 * dp;
			statusbar.count = Color.WHITE;
			return statusbar;
		case 4:
			ItemStyle battery = new ItemStyle();
			battery.count = Color.WHITE;
			battery.width = 60 * dp;
			battery.height = 30 * dp;
			return battery;
		case 5:
		case 6:
			// Position 5 gets a ScaleStyle and 6 the plain SizeStyle; both get the same colour and
			// a 50 dp size.
			SizeStyle calls = position == 5 ? new ScaleStyle() : new SizeStyle();
			calls.count = Color.WHITE;
			calls.width = 50 * dp;
			calls.height = 50 * dp;
			return calls;
		case 7:
			TextStyle dayWord = new TextStyle();
			dayWord.text = getString(R.string.diy_plugin_dayword);
			dayWord.rows = Color.WHITE;
			dayWord.columns = 18 * dp;
			return dayWord;
		default:
			// Position 8, and any position past the table.
			return new HollowWordsItem();
		}
	}

	/** Opens the lock-style screen on a copy of the scene, when it has a lock. */
	private void openLockStyle() {
		if (themeView.getLockItem() != null) {
			// The folder is emptied first so pictures from an earlier copy do not linger, and this
			// copy is saved without a preview picture.
			File copy = new File(Storage.tempDir, "diy_style");
			FileUtils.deleteRecursive(copy);
			saveTheme(copy, false);
			// The answer comes back to onActivityResult under REQUEST_LOCK_STYLE.
			startActivityForResult(new Intent(this, LockStyleActivity.class).putExtra("theme_path", copy.getPath()),
					REQUEST_LOCK_STYLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked before the request code: any result with code 10004 and data is taken as a
		// chosen wallpaper path.
		if (resultCode == 10004 && data != null) {
			setWallpaper(data.getStringExtra("path"));
		} else if (requestCode == REQUEST_LOCK_STYLE && resultCode == RESULT_OK) {
			// Extras missing from the answer fall back to the defaults given here, such as scale 1
			// and white.
			themeView.updatePreview(data.getStringExtra("image_path"), data.getFloatExtra("scale", 1),
					data.getIntExtra("color", Color.WHITE), data.getIntExtra("alpha", 0), data.getIntExtra("size", 0));
			themeView.updateWordStyle(data.getStringExtra("word_text"), data.getIntExtra("word_style", 0),
					data.getFloatExtra("word_scale", 1));
			themeView.setChanged(true);
		}
	}

	/** A tap on the scene with no panel open hides the bars for a full view, or brings them back. */
	@Override
	public void onFinish() {
		if (!animating) {
			animating = true;
			// Read before both bars are forced visible, so a fade-in starts from a visible view
			// and the code knows whether this is a hide or a show.
			boolean shown = bottomBar.getVisibility() == View.VISIBLE;
			bottomBar.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.VISIBLE);
			for (View bar : new View[] { bottomBar, topBar }) {
				Animation fade = new AlphaAnimation(shown ? 1 : 0, shown ? 0 : 1);
				fade.setDuration(300);
				// Both fades last 300 ms, so only the bottom bar's end is listened for. Nothing
				// else here clears animating, so those listeners must do it.
				if (bar == bottomBar) {
					fade.setAnimationListener(shown ? new DiyHideAnimationListener(this) : new DiyFlagAnimationListener(this));
				}
				bar.startAnimation(fade);
			}
		}
	}

	/** Leaving with changes asks first whether to give them up. */
	@Override
	public void onBackPressed() {
		if (!themeView.isChanged()) {
			finish();
			return;
		}
		MessageDialog dialog = new MessageDialog(this);
		dialog.setMessage(R.string.dialog_tips_lock_not_save);
		dialog.setPrimaryButton(R.string.dialog_button_giveup, new DiyDialogClickListener(this, dialog));
		// With a null listener the button only closes the dialog, and editing goes on.
		dialog.setSecondaryButton(R.string.dialog_button_continue_diy, null);
		dialog.setDismissListener(new DiyDismissCallback(this));
		dialog.show();
	}

	/** Saves the scene as a new theme folder, has the Theme page list it, and closes. */
	private void saveAndFinish() {
		themeView.refreshStickers(true);
		// Named by the current time in milliseconds, so each save makes a new folder.
		File dir = new File(Storage.THEME_PATH, "diy_" + System.currentTimeMillis());
		saveTheme(dir, true);
		// The broadcast carries the folder's path for the Theme page to add.
		sendBroadcast(new Intent("action.update.local.theme").putExtra("theme_path", dir.getAbsolutePath()));
		CustomToast.makeText(this, R.string.diy_theme_saved, Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * Writes the scene into dir as ThemeConfigLoader reads it: config.json, the wallpaper, the
	 * pictures of the lock and the stickers, and with a preview, the scene's picture.
	 */
	void saveTheme(File dir, boolean preview) {
		dir.mkdirs();
		// Drawn first: drawing the lock writes its place back to its model.
		Bitmap scene = preview ? themeView.captureBitmap() : null;
		try {
			JSONObject json = new JSONObject().put("color", themeView.getBackgroundColor());
			// Needs both a chosen wallpaper and a file copy of it; the copy is stored as
			// "wallpaper", and config.json names it by that relative name.
			if (wallpaperPath != null && tempWallpaperPath != null) {
				FileUtils.copyFile(new File(tempWallpaperPath), new File(dir, "wallpaper"));
				json.put("background", "wallpaper");
			}
			ThemeBase lock = themeView.getLockItem();
			if (lock != null) {
				JSONObject lockJson = new JSONObject().put("type", lock.getType()).put("left", lock.getLeft())
						.put("top", lock.getTop()).put("width", lock.getWidth()).put("height", lock.getHeight());
				JSONArray images = new JSONArray();
				for (Bitmap picture : LockContainer.getLockPictures(lock)) {
					// Names grow with the array, as in lock_0.png, lock_1.png. A missing picture
					// is stored as the empty string, so later indices still match.
					images.put(savePicture(dir, "lock_" + images.length(), picture));
				}
				lockJson.put("images", images);
				// Both pattern locks get their line colour and visibility, the slide lock its
				// slider and target points, and the word lock its words, style and scale. Other
				// lock types keep only the common keys.
				if (lock instanceof BackgroundItem) {
					lockJson.put("line_color", ((BackgroundItem) lock).getColor())
							.put("line_show", ((BackgroundItem) lock).isLineShow());
				} else if (lock instanceof LockPattern12Item) {
					lockJson.put("line_color", ((LockPattern12Item) lock).getColor())
							.put("line_show", ((LockPattern12Item) lock).isLineShow());
				} else if (lock instanceof LayoutItem) {
					LayoutItem slide = (LayoutItem) lock;
					lockJson.put("slider_x", slide.getSliderX()).put("slider_y", slide.getSliderY())
							.put("target_x", slide.getTargetX()).put("target_y", slide.getTargetY());
				} else if (lock instanceof WordPasswordItem) {
					WordPasswordItem word = (WordPasswordItem) lock;
					lockJson.put("words", new JSONArray(word.getWords())).put("style", word.getStyle())
							.put("scale", word.getScale());
				}
				json.put("lock", lockJson);
			}
			JSONArray stickers = new JSONArray();
			for (Object sticker : themeView.getStickers()) {
				// Each sticker's pictures are named after its index, for example
				// sticker_0_image.png for a Bitmap field called image.
				stickers.put(stickerJson(dir, "sticker_" + stickers.length(), sticker));
			}
			json.put("stickers", stickers);
			FileUtils.writeText(new File(dir, "config.json").getPath(), json.toString());
			if (scene != null) {
				BitmapUtils.saveBitmap(new File(dir, "preview"), scene, false);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A sticker as config.json has it: its type and its model's public fields. */
	private static JSONObject stickerJson(File dir, String name, Object sticker)
			throws JSONException, IllegalAccessException {
		JSONObject json = new JSONObject();
		for (String[] type : ThemeConfigLoader.STICKERS) {
			// Matched on the class's simple name against the STICKERS rows of type and class name;
			// with no match, the JSON has no type.
			if (type[1].equals(sticker.getClass().getSimpleName())) {
				json.put("type", type[0]);
			}
		}
		// getFields lists public fields, inherited ones included, and statics are skipped. A null
		// value removes the key, so that field is left out.
		for (Field field : sticker.getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				Object value = field.get(sticker);
				json.put(field.getName(), value instanceof Bitmap
						? savePicture(dir, name + "_" + field.getName(), (Bitmap) value) : value);
			}
		}
		return json;
	}

	/** Saves a picture in the theme folder as a PNG under name; "" for none. */
	private static String savePicture(File dir, String name, Bitmap picture) {
		if (picture == null) {
			return "";
		}
		BitmapUtils.saveBitmap(new File(dir, name + ".png"), picture, false);
		// The returned name is relative to the theme folder, as config.json stores it.
		return name + ".png";
	}
}
