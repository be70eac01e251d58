/*
 * Shows the theme's lock scene, with the wallpaper or a colour behind and an ImagePasswordLockView
 * in set-up mode at the lock's left and top. A four-dot indicator with a tip sits 150 px above the
 * lock. The view collects the taps itself and reports each stage to onStageChanged. That method
 * changes the tip and, on Done, saves the password through PasswordStorage, applies the theme and
 * closes the screen.
 */
package com.jalrira.sticklocker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.fontstyle.BitmapCache;
import com.jalrira.sticklocker.fontstyle.BitmapUtils;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.listener.ChildViewListener;
import com.jalrira.sticklocker.model.AnimationFrames;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.ImagePasswordLockView;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.PasswordIndView;
import com.jalrira.sticklocker.view.PasswordStage;
import com.jalrira.sticklocker.view.PasswordStageListener;
import com.jalrira.sticklocker.view.PasswordStorage;

import java.io.File;

/**
 * The host of the picture password's set-up mode, like the love lock's: the theme in extra
 * "theme_path" gets four taps and four confirming taps on its pictures, then the password is saved
 * and the theme applied.
 */
public class CreateImagePasswordActivity extends BaseActivity implements
		ChildViewListener, PasswordStageListener {

	private LockContainer lockContainer;
	private TextView tipView;
	private String themePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The love lock's screen: the theme's wallpaper under the lock panel.
		setContentView(R.layout.activity_create_lovelock_password);
		// The folder that holds config.json and the theme's pictures; setLockTheme applies it on
		// Done.
		themePath = getIntent().getStringExtra("theme_path");
		lockContainer = (LockContainer) findViewById(R.id.locker_main_panel);
		lockContainer.setInteractive(false);
		ImageView image = (ImageView) findViewById(R.id.locker_wallpaper);
		ThemeConfig theme = ThemeConfigLoader.load(this, new File(themePath, "config.json").getAbsolutePath());
		// The wallpaper is used only when its path is set and the file exists; otherwise the
		// theme's colour is used.
		if (!TextUtils.isEmpty(theme.getBackgroundPath()) && new File(theme.getBackgroundPath()).exists()) {
			image.setBackground(BitmapUtils.toDrawable(mContext, BitmapCache.getInstance().decodeScaled(theme.getBackgroundPath())));
		} else {
			image.setBackgroundColor(theme.getColor());
		}

		View tip = LayoutInflater.from(this).inflate(R.layout.password_layout, null);
		PasswordIndView indicator = (PasswordIndView) tip.findViewById(R.id.passwordIndView);
		// Four dots, one for each tap of the password.
		indicator.setMaxCount(4);
		tipView = (TextView) tip.findViewById(R.id.loveslock_create_text);

		// Throws ClassCastException if the theme's lock is not a picture password.
		AnimationFrames frames = (AnimationFrames) theme.getLock();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = frames.getLeft();
		params.topMargin = frames.getTop();
		ImagePasswordLockView lockView = (ImagePasswordLockView) LayoutInflater.from(this)
				.inflate(R.layout.imagepassword_locker_layout, null);
		lockView.setFrameVisible(false);
		lockView.setParams(params);
		// Layout changes of the lock view come back through updateChildLayout to the container.
		lockView.setChildListener(this);
		lockView.setIndicatorVisible(false);
		lockView.setOverlayEnabled(false);
		lockView.setFrames(frames);
		// The frames must be set before refreshBitmaps builds the pictures from them.
		lockView.refreshBitmaps();
		lockView.setPasswordIndicator(indicator);
		lockView.setStageListener(this);
		lockView.setShowIndices(true);
		lockView.setStage(PasswordStage.First);
		lockContainer.addView(lockView, params);

		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// For example, a lock top of 600 puts the tip at 450.
		tipParams.topMargin = frames.getTop() - 150;
		lockContainer.addView(tip, tipParams);
		// Called by hand so the first tip shows before any tap; the empty string means no password
		// yet.
		onStageChanged(PasswordStage.First, "");
		CustomToast.makeText(mContext, R.string.setup_password_tips, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A wrong confirmation keeps the first entry: the view asks for the confirmation again.
	 */
	@Override
	public void onStageChanged(PasswordStage stage, String password) {
		if (stage == PasswordStage.First) {
			tipView.setText(R.string.lovelocker_password_setting_string);
		} else if (stage == PasswordStage.Done) {
			// Stored as the view hands it over; then the theme at themePath becomes the lock
			// theme.
			new PasswordStorage(this).savePassword(password);
			CustomToast.makeText(this, R.string.password_create_succsed, Toast.LENGTH_SHORT).show();
			LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
			finish();
		} else {
			// Every stage other than First and Done is the confirming round.
			tipView.setText(R.string.lovelocker_need_to_confirm);
		}
	}

	@Override
	public void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams) {
		// Passes the lock view's layout change on to the container.
		lockContainer.updateChildLayout(view, layoutParams);
	}
}
