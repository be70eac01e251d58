/*
 * Builds a non-touchable copy of the theme's lock scene: the wallpaper or a colour behind, a
 * LockPatternView at the lock's left and top, and a tip 50 px above it.
 * CreateGesturePatternListener reports each drawn pattern as a stage to setStage, which updates
 * the tip and the view and, after a matching confirmation, calls saveAndFinish. lockConfig is
 * shared by the pattern view, setLineColor and saveAndFinish, so the colour that is drawn is the
 * colour that is written.
 */
package com.jalrira.sticklocker.activity;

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
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.DisplayMode;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.LockPatternView;
import com.jalrira.sticklocker.view.PatternStorage;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 9-dot twin of CreateGesture12PasswordActivity: the pattern of the theme in extra
 * "theme_path" is drawn twice (at least 4 dots), its line colour and visibility go into the theme's
 * config.json, the pattern into PatternStorage, and the theme is applied.
 */
public class CreateGesturePasswordActivity extends BaseActivity implements
		View.OnClickListener, ChildViewListener {

	LockPatternView patternView;
	TextView tipView;
	/**
	 * The pattern that saveAndFinish stores; ConfirmWrong sets it back to null.
	 */
	List chosenPattern = null;
	CreateGestureStage stage = CreateGestureStage.Introduction;
	/**
	 * Posted 1 s after a too-short pattern; see setStage.
	 */
	Runnable clearRunnable = new CreateGesturePasswordClearRunnable(this);
	BackgroundItem lockConfig;
	/**
	 * Starts from the theme's setting and is written to line_show on save.
	 */
	boolean lineShow;
	private LockContainer lockContainer;
	private String themePath;
	private ImageView[] colorButtons;
	/**
	 * Opaque line colours in the order of colorButtons; setLineColor and onClick rely on the two
	 * arrays sharing indices.
	 */
	private static final int[] COLORS = {0xffffffff, 0xff00a6e9, 0xffeb6100};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same panel, line check box and colour buttons as the 12-dot screen.
		setContentView(R.layout.lock_pattern_12_create);
		themePath = getIntent().getStringExtra("theme_path");
		lockContainer = (LockContainer) findViewById(R.id.locker_main_panel);
		lockContainer.setInteractive(false);
		ImageView image = (ImageView) findViewById(R.id.locker_wallpaper);
		ThemeConfig theme = ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath());
		// The wallpaper is used only if its path is set and the file still exists; otherwise the
		// theme's plain colour is used.
		if (!TextUtils.isEmpty(theme.getBackgroundPath()) && new File(theme.getBackgroundPath()).exists()) {
			image.setBackground(BitmapUtils.toDrawable(mContext, BitmapCache.getInstance().decodeScaled(theme.getBackgroundPath())));
		} else {
			image.setBackgroundColor(theme.getColor());
		}

		// Throws ClassCastException if the theme's lock is not a 9-dot pattern.
		lockConfig = (BackgroundItem) theme.getLock();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = lockConfig.getLeft();
		params.topMargin = lockConfig.getTop();
		patternView = (LockPatternView) LayoutInflater.from(this).inflate(R.layout.nine_pattern_locker_layout, null);
		patternView.setEditMode(false);
		patternView.setLayoutParams(params);
		// Layout changes of the pattern view come back to updateChildLayout, which passes them to
		// the container.
		patternView.setOnLayoutChangeListener(this);
		patternView.setShowIndicator(false);
		patternView.setConfig(lockConfig);
		patternView.setPatternListener(new CreateGesturePatternListener(this));
		// Vibration follows the app-wide setting, not the theme.
		patternView.setHapticEnabled(LockApplication.getInstance().getConfig().isHapticEnabled());
		lockContainer.addView(patternView, params);

		View tip = LayoutInflater.from(this).inflate(R.layout.pattern_locker_textview, null);
		tipView = (TextView) tip.findViewById(R.id.gesturepwd_unlock_textview);
		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// For example, a lock top of 400 puts the tip at 350; a lock less than 50 from the top
		// gives a negative margin.
		tipParams.topMargin = lockConfig.getTop() - 50;
		lockContainer.addView(tip, tipParams);

		CheckBox lineCheckBox = (CheckBox) findViewById(R.id.locker_show_line);
		lineShow = lockConfig.isLineShow();
		lineCheckBox.setChecked(lineShow);
		lineCheckBox.setOnCheckedChangeListener(new CreateGestureCheckedListener(this));
		colorButtons = new ImageView[]{(ImageView) findViewById(R.id.locker_line_style_1),
				(ImageView) findViewById(R.id.locker_line_style_2), (ImageView) findViewById(R.id.locker_line_style_3)};
		for (ImageView button : colorButtons) {
			button.setOnClickListener(this);
		}
		// Marks the buttons from the theme's own colour before any tap.
		setLineColor(lockConfig.getColor());
		// Called before the first touch so the tip text is set and the view is cleared.
		setStage(CreateGestureStage.Introduction);
		CustomToast.makeText(mContext, R.string.setup_password_tips, Toast.LENGTH_SHORT).show();
	}

	/**
	 * As in the 12-dot screen, FirstChoiceValid and ConfirmWrong move straight on, and a wrong
	 * confirmation starts again from the first choice.
	 */
	void setStage(CreateGestureStage stage) {
		this.stage = stage;
		// The mode is reset on every stage, so only ChoiceTooShort leaves the view showing Wrong.
		patternView.setDisplayMode(DisplayMode.Correct);
		switch (stage) {
		case Introduction:
			tipView.setText(R.string.pattern_text_first_choice);
			patternView.clearPattern();
			break;
		case ChoiceTooShort:
			tipView.setText(R.string.pattern_text_choice_too_short);
			patternView.setDisplayMode(DisplayMode.Wrong);
			// Removing any pending clear first means repeated short patterns queue only one clear,
			// which runs 1 s after the latest.
			patternView.removeCallbacks(clearRunnable);
			patternView.postDelayed(clearRunnable, 1000);
			break;
		case FirstChoiceValid:
			// The stage field ends as NeedToConfirm, because the nested call sets it again.
			setStage(CreateGestureStage.NeedToConfirm);
			break;
		case NeedToConfirm:
			tipView.setText(R.string.pattern_text_choice_confirm);
			patternView.clearPattern();
			break;
		case ConfirmWrong:
			chosenPattern = null;
			setStage(CreateGestureStage.Introduction);
			break;
		case ChoiceConfirmed:
			saveAndFinish();
			break;
		}
	}

	private void saveAndFinish() {
		try {
			File config = new File(themePath, "config.json");
			// Re-reads the file and changes only the lock's two line keys, so the rest of the
			// config stays as it was written.
			JSONObject json = new JSONObject(FileUtils.readText(config));
			JSONObject lock = json.getJSONObject("lock");
			lock.put("line_color", lockConfig.getColor());
			lock.put("line_show", lineShow);
			FileUtils.writeText(config.getAbsolutePath(), json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new PatternStorage(mContext).savePattern(chosenPattern);
		CustomToast.makeText(mContext, R.string.password_create_succsed, Toast.LENGTH_SHORT).show();
		LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
		finish();
	}

	/**
	 * Marks the button of the colour; a theme colour other than the three marks none.
	 */
	private void setLineColor(int color) {
		lockConfig.setColor(color);
		for (int i = 0; i < COLORS.length; i++) {
			colorButtons[i].setSelected(COLORS[i] == color);
		}
		// patternView was given lockConfig, so a redraw picks up the new colour.
		patternView.invalidate();
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < colorButtons.length; i++) {
			if (colorButtons[i] == v) {
				setLineColor(COLORS[i]);
			}
		}
	}

	@Override
	public void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams) {
		lockContainer.updateChildLayout(view, layoutParams);
	}
}
