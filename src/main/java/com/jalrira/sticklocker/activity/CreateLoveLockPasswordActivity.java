/*
 * Builds the screen where the user sets a password on a LoveLockView placed over the theme's
 * wallpaper, with a PasswordIndView showing how many entries have been made, up to four. onCreate
 * loads the theme's config.json, places the view and tip at the offsets of the theme's
 * PreviewFrames, and registers this activity for setup steps. onPasswordStep sets the tip text for
 * each step, restarts at First on ConfirmWrong, and on Done saves the password with
 * PasswordStorage, sets the theme as the lock theme and closes the activity.
 */
package com.jalrira.sticklocker.activity;

import android.os.Build;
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
import com.jalrira.sticklocker.model.PreviewFrames;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.CustomToast;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.LoveLockView;
import com.jalrira.sticklocker.view.PasswordIndView;
import com.jalrira.sticklocker.view.PasswordSetupStep;
import com.jalrira.sticklocker.view.PasswordStepListener;
import com.jalrira.sticklocker.view.PasswordStorage;

import java.io.File;

public class CreateLoveLockPasswordActivity extends BaseActivity implements
		ChildViewListener, PasswordStepListener {

	private LoveLockView loveLockView;
	private LockContainer lockContainer;

	private PasswordIndView indicatorView;
	private TextView tipView;

	private String themePath;

	/**
	 * Set only when the Done step arrives, just before saveAndFinish.
	 */
	private String password;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_lovelock_password);
		themePath = getIntent().getStringExtra("theme_path");
		lockContainer = (LockContainer) findViewById(R.id.locker_main_panel);
		lockContainer.setInteractive(false);
		ImageView image = (ImageView) findViewById(R.id.locker_wallpaper);

		View tip = LayoutInflater.from(mContext)
				.inflate(R.layout.password_layout, null);

		indicatorView = (PasswordIndView) tip
				.findViewById(R.id.passwordIndView);
		indicatorView.reset();
		// The indicator starts empty with four slots.
		indicatorView.setMaxCount(4);
		indicatorView.setInputCount(0);

		tipView = (TextView) tip.findViewById(R.id.loveslock_create_text);
		tipView.setVisibility(View.VISIBLE);

		ThemeConfig theme = ThemeConfigLoader.load(
				CreateLoveLockPasswordActivity.this,
				new File(themePath, "config.json").getAbsolutePath());
		if (!TextUtils.isEmpty(theme.getBackgroundPath())
				&& new File(theme.getBackgroundPath()).exists()) {// 设置主题图片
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

		// Throws ClassCastException if the theme's lock is not PreviewFrames.
		PreviewFrames config = (PreviewFrames) theme.getLock();

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = config.getLeft();
		layoutParams.topMargin = config.getTop();
		loveLockView = ((LoveLockView) LayoutInflater.from(mContext).inflate(
				R.layout.love_locker_layout, null));
		// Takes taps, without the editor's controls.
		loveLockView.setShown(true);
		loveLockView.setLockLayoutParams(layoutParams);
		loveLockView.setChildViewListener(this);
		loveLockView.setShowControls(false);
		// Haptics are always off here, unlike the pattern screen, which reads the app's haptic
		// setting.
		loveLockView.setHapticEnabled(false);
		loveLockView.setItem(config);
		loveLockView.reloadBitmap();
		loveLockView.setIndicator(indicatorView);
		// From here on the view reports First, Confirm, ConfirmWrong and Done through
		// onPasswordStep.
		loveLockView.setPasswordStepListener(this);
		lockContainer.addView(loveLockView, layoutParams);

		RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Puts the tip 150 pixels above the lock; a top of 400 gives a top margin of 250.
		tipParams.topMargin = config.getTop() - 150;
		lockContainer.addView(tip, tipParams);

		// Sets the first step's tip text; the empty password is not used for this step.
		onPasswordStep(PasswordSetupStep.First, "");
		CustomToast.makeText(mContext, R.string.setup_password_tips, Toast.LENGTH_SHORT).show();
	}

	private void saveAndFinish() {
		// The password is stored before the theme is applied and the activity finishes.
		new PasswordStorage(this).savePassword(password);
		CustomToast.makeText(this, R.string.password_create_succsed, Toast.LENGTH_SHORT).show();
		LockApplication.getInstance().getConfig().setLockTheme(themePath, true);
		finish();
	}

	@Override
	public void updateChildLayout(View view, RelativeLayout.LayoutParams layoutParams) {
		lockContainer.updateChildLayout(view, layoutParams);
	}

	@Override
	public void onPasswordStep(PasswordSetupStep step, String password) {
		if (PasswordSetupStep.First == step) {
			tipView.setText(R.string.lovelocker_password_setting_string);
		} else if (PasswordSetupStep.Confirm == step) {
			tipView.setText(R.string.lovelocker_need_to_confirm);
		} else if (PasswordSetupStep.ConfirmWrong == step) {
			// Resets both the tip and the view to the first step, so both entries must be made
			// again.
			onPasswordStep(PasswordSetupStep.First, "");
			loveLockView.setStep(PasswordSetupStep.First);
		} else if (PasswordSetupStep.Done == step) {
			this.password = password;
			saveAndFinish();
		}
	}

}
