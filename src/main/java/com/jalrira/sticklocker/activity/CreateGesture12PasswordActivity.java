/*
 * Builds the screen where the user sets a new lock pattern on a LockPatternView_12 placed over the
 * theme's wallpaper, and picks the pattern line's color and visibility. initViews reads the theme
 * folder from the intent, loads its config.json, and places the pattern view and tip text at the
 * offsets of the theme's LockPattern12Item. setStage moves through the CreateGesture12Stage values
 * to update the tip and pattern view; ChoiceConfirmed leads to saveAndFinish. That method writes
 * line_color and line_show back into config.json, stores chosenPattern with LegacyPatternStorage,
 * sets the theme as the lock theme and closes the activity.
 */
package com.jalrira.sticklocker.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.BitmapCache;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.model.LockPattern12Item;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.DisplayMode;
import com.jalrira.sticklocker.view.AltPatternListener;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.LegacyPatternStorage;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.LockPatternView_12;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGesture12PasswordActivity extends BaseActivity implements
		View.OnClickListener, ChildViewListener {

	LockPatternView_12 patternView;
	TextView tipView;
	/**
	 * Null at the start and reset to null by ConfirmWrong; saveAndFinish hands whatever it holds
	 * to LegacyPatternStorage.
	 */
	List chosenPattern = null;

	CreateGesture12Stage stage = CreateGesture12Stage.Introduction;

	/**
	 * One shared instance, so resetWrongPatternDelayed can cancel a pending post with
	 * removeCallbacks before posting again.
	 */
	Runnable clearRunnable = new CreateGesture12ClearRunnable(this);

	protected AltPatternListener patternListener = new CreateGesture12PatternListener(this);

	LockPattern12Item lockConfig;

	private LockContainer lockContainer;

	/**
	 * ARGB color shared by onClick, updateColorButtons and saveAndFinish; it starts from
	 * lockConfig.getColor().
	 */
	private int lineColor;

	/**
	 * Folder that holds the theme's config.json, taken from the "theme_path" intent extra.
	 */
	private String themePath;

	private ImageView whiteButton;
	private ImageView blueButton;
	private ImageView orangeButton;

	private CheckBox lineCheckBox;

	/**
	 * Starts from lockConfig.isLineShow() and is written to config.json as line_show.
	 */
	boolean lineShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lock_pattern_12_create);
		// Must run before setStage, which uses patternView and tipView; both are null until
		// initViews sets them.
		initViews();
		setStage(CreateGesture12Stage.Introduction);
		CustomToast.makeText(mContext, R.string.setup_password_tips, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Every stage first resets the display mode to Correct, so only ChoiceTooShort shows the wrong
	 * state. FirstChoiceValid and ConfirmWrong recurse at once, so neither stays the current stage.
	 */
	void setStage(CreateGesture12Stage stage) {
		this.stage = stage;
		patternView.setDisplayMode(DisplayMode.Correct);
		switch (this.stage) {
		case Introduction:
			tipView.setText(R.string.pattern_text_first_choice);
			patternView.clearPattern();
			break;
		case ChoiceTooShort:
			tipView.setText(R.string.pattern_text_choice_too_short);
			patternView.setDisplayMode(DisplayMode.Wrong);
			resetWrongPatternDelayed();
			break;
		case FirstChoiceValid:
			setStage(CreateGesture12Stage.NeedToConfirm);
			break;
		case NeedToConfirm:
			tipView.setText(R.string.pattern_text_choice_confirm);
			patternView.clearPattern();
			break;
		case ConfirmWrong:
			// Drops the first choice and goes back to Introduction, so the user must draw the
			// pattern twice again.
			chosenPattern = null;
			patternView.clearPattern();
			setStage(CreateGesture12Stage.Introduction);
			break;
		case ChoiceConfirmed:
			saveAndFinish();
			break;
		default:
			break;
		}
		
	}
	
	private void showToast(CharSequence message) {
		CustomToast.makeText(this.mContext, message, Toast.LENGTH_SHORT).show();
	}
	
	@SuppressLint("NewApi")
	private void initViews() {
		themePath = getIntent().getStringExtra("theme_path");
		lockContainer = (LockContainer) findViewById(R.id.locker_main_panel);
		lockContainer.setInteractive(false);
		ImageView image = (ImageView) findViewById(R.id.locker_wallpaper);

		// Inflated with no parent; it is added to lockContainer further down with its own
		// tipParams.
		View tip = LayoutInflater.from(mContext).inflate(R.layout.pattern_locker_textview, null);

		tipView = (TextView) tip.findViewById(R.id.gesturepwd_unlock_textview);
		tipView.setVisibility(View.VISIBLE);
		tipView.setText(R.string.pattern_text_first_choice);

		ThemeConfig theme = ThemeConfigLoader.load(CreateGesture12PasswordActivity.this,
				new File(themePath, "config.json").getAbsolutePath());

		// Uses the image file named by getBackgroundPath only if that file exists; otherwise the
		// theme's solid color.
		if (!TextUtils.isEmpty(theme.getBackgroundPath()) && new File(theme.getBackgroundPath()).exists()) {//设置主题图片
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				image.setBackground(BitmapUtils.toDrawable(mContext, BitmapCache
						.getInstance().decodeScaled(theme.getBackgroundPath())));
			} else {
				image.setBackgroundDrawable(BitmapUtils.toDrawable(mContext, BitmapCache
						.getInstance().decodeScaled(theme.getBackgroundPath())));
			}
		} else {
			image.setBackgroundColor(theme.getColor());
		}

		// Throws ClassCastException if the theme's lock is not a LockPattern12Item.
		lockConfig = (LockPattern12Item) theme.getLock();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = lockConfig.getLeft();
		params.topMargin = lockConfig.getTop();
		patternView = (LockPatternView_12) LayoutInflater
				.from(mContext).inflate(R.layout.twelve_pattern_locker_layout, null);
		patternView.setPositionParams(params);
		// Pattern view layout requests come back to updateChildLayout below, which passes them on
		// to lockContainer.
		patternView.setLayoutListener(this);
		patternView.setOverlayEnabled(false);
		patternView.setSettings(lockConfig);
		patternView.setPatternListener(patternListener);
		patternView.setHapticEnabled(
				LockApplication.getInstance().getConfig().isHapticEnabled());
		patternView.reloadNormalBitmaps();
		lockContainer.addView(patternView, params);
		
		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Puts the tip 50 pixels above the pattern; a lock top of 300 puts the tip's top margin at
		// 250.
		tipParams.topMargin = lockConfig.getTop() - 50;
		lockContainer.addView(tip, tipParams);

		lineCheckBox = (CheckBox) findViewById(R.id.locker_show_line);
		lineCheckBox
				.setOnCheckedChangeListener(new CreateGesture12CheckedListener(this));

		whiteButton = (ImageView) findViewById(R.id.locker_line_style_1);
		blueButton = (ImageView) findViewById(R.id.locker_line_style_2);
		orangeButton = (ImageView) findViewById(R.id.locker_line_style_3);
		
		whiteButton.setOnClickListener(this);
		blueButton.setOnClickListener(this);
		orangeButton.setOnClickListener(this);

		// The checked listener is attached first, so setChecked calls it whenever the value
		// differs from the checkbox's current state.
		lineShow = lockConfig.isLineShow();
		if (lineShow) {
			lineCheckBox.setChecked(true);
		} else {
			lineCheckBox.setChecked(false);
		}

		lineColor = lockConfig.getColor();
		// A saved color that matches none of the three buttons leaves all of them unselected.
		this.updateColorButtons();
	}

	private void resetWrongPatternDelayed() {
		// Without the remove, repeated too-short patterns would queue several clears; this keeps a
		// single 1000 ms timer.
		patternView.removeCallbacks(clearRunnable);
		patternView.postDelayed(clearRunnable, 1000);
	}
	
	private void saveAndFinish() {
		try {
			JSONObject lock;
			String content = FileUtils.readText(new File(themePath
					+ "/" + "config.json"));

			JSONObject json = new JSONObject(content);

			lock = json.optJSONObject("lock");
			// Stored as a signed int, so 0xffffffff is written as -1 and 0xff00a6e9 as a negative
			// number.
			lock.put("line_color", lineColor);
			lock.put("line_show", lineShow);
			json.put("lock", lock);

			FileUtils.writeText(
					new File(themePath + "/"
							+ "config.json")
							.getAbsolutePath(), json.toString());
		} catch (JSONException e) {
			// A JSONException is only printed; the pattern is still saved and the theme still
			// applied below.
			e.printStackTrace();
		}
		
		new LegacyPatternStorage(mContext).savePattern(chosenPattern);
		
		showToast(getString(R.string.password_create_succsed));
		LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
		finish();
	}

	public void updateColorButtons() {
		// lockConfig is the same object given to patternView.setSettings in initViews.
		lockConfig.setColor(lineColor);
		whiteButton.setSelected(false);
		blueButton.setSelected(false);
		orangeButton.setSelected(false);

		// Each case uses the value onClick assigns for that button, so at most one button ends up
		// selected.
		switch (lineColor) {
		case 0xffffffff:
			whiteButton.setSelected(true);
			break;
		case 0xffeb6100:
			orangeButton.setSelected(true);
			break;
		case 0xff00a6e9:
			blueButton.setSelected(true);
			break;
		}
	}

	@Override
	public void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams) {
		lockContainer.updateChildLayout(view, layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.locker_line_style_1:// 白色
			lineColor = 0xffffffff;
			this.updateColorButtons();
			break;
		case R.id.locker_line_style_2:// 蓝色
			lineColor = 0xff00a6e9;
			this.updateColorButtons();
			break;
		case R.id.locker_line_style_3:// 橙色
			lineColor = 0xffeb6100;
			this.updateColorButtons();
			break;
		}
	}
}
