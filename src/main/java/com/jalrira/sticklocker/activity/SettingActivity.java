/*
 * Shows the app's settings and changes them on tap. onCreate wires every row in ROWS to onClick.
 * Each click either changes the shared AppConfig or opens a dialog, a shortcut request or another
 * screen. refreshSettings then reads the checkboxes and sound summaries back from AppConfig, so
 * the screen mirrors the stored values rather than its own view state.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.BaseActivity;
import com.jalrira.sticklocker.model.AppConfig;
import com.jalrira.sticklocker.view.SoundPickerDialog;
import com.jalrira.sticklocker.view.UnlockSoundDialog;

/**
 * The settings: the lock screen switch, the lock and unlock sounds, vibration, the system status
 * bar, the one-key lock shortcut and the MIUI auto-start hint. Each row writes AppConfig, and the
 * list is read again from it after each change.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Every id here must exist in activity_setting, because onCreate calls setOnClickListener on
	 * each without a null check. onClick switches on the same ids.
	 */
	private static final int[] ROWS = { R.id.setting_toggle_enable, R.id.setting_toggle_lock_sound,
			R.id.setting_toggle_unlock_sound, R.id.setting_toggle_vibrate, R.id.setting_toggle_statusbar,
			R.id.setting_create_lock_shortcut, R.id.setting_enable_auto_startup };
	Handler handler;
	private AppConfig config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// The handler is made here, before any click can post to it.
		handler = new Handler(new SettingMessageHandler(this));
		// This is the same AppConfig instance the application holds, so changes made here are seen
		// by every other caller of getConfig.
		config = LockApplication.getInstance().getConfig();
		for (int row : ROWS) {
			findViewById(row).setOnClickListener(this);
		}
		try {
			((TextView) findViewById(R.id.setting_version))
					.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// Reading the app's own package info is not expected to fail. If it does, the activity
			// stops with an exception instead of showing no version.
			throw new IllegalStateException(e);
		}
		// Sets the starting checkbox states and summaries from the stored config before the user
		// can tap anything.
		refreshSettings();
	}

	void refreshSettings() {
		((CheckBox) findViewById(R.id.setting_checkbox_enable)).setChecked(config.isEnabled());
		((CheckBox) findViewById(R.id.setting_checkbox_vibrate)).setChecked(config.isHapticEnabled());
		((CheckBox) findViewById(R.id.setting_checkbox_statusbar)).setChecked(config.isSystemStatusbarShown());
		((TextView) findViewById(R.id.lock_sound_summary_textview)).setText(soundName(R.array.lock_sounds,
				config.isLockSoundEnabled(), config.getLockSoundId(), R.raw.lock_1));
		((TextView) findViewById(R.id.unlock_sound_summary_textview)).setText(soundName(R.array.unlock_sounds,
				config.isUnlockSoundEnabled(), config.getUnlockSoundId(), R.raw.unlock_baojian));
	}

	/** names holds off, the system default, then the raw sounds from firstRaw on, in id order. */
	private String soundName(int names, boolean enabled, int soundId, int firstRaw) {
		String[] list = getResources().getStringArray(names);
		if (!enabled) {
			return list[0];
		}
		// Raw ids are treated as consecutive. With firstRaw R.raw.lock_1, a soundId equal to it
		// maps to list[2] and one id past it maps to list[3]. soundId 0 maps to list[1], and a
		// disabled sound maps to list[0] whatever its id.
		return soundId == 0 ? list[1] : list[2 + soundId - firstRaw];
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setting_toggle_enable:
			config.setEnabled(!config.isEnabled());
			break;
		case R.id.setting_toggle_lock_sound:
			SoundPickerDialog lockSound = new SoundPickerDialog(this);
			// show() returns at once, so the refreshSettings call at the end of onClick runs while
			// the dialog is still open and still shows the previous sound.
			lockSound.setDismissListener(new SettingRefreshCallback(this));
			lockSound.show();
			break;
		case R.id.setting_toggle_unlock_sound:
			UnlockSoundDialog unlockSound = new UnlockSoundDialog(this);
			unlockSound.setDismissListener(new SettingRefreshCallback(this));
			unlockSound.show();
			break;
		case R.id.setting_toggle_vibrate:
			config.setHapticEnabled(!config.isHapticEnabled());
			break;
		case R.id.setting_toggle_statusbar:
			config.setSystemStatusbarShown(!config.isSystemStatusbarShown());
			break;
		case R.id.setting_create_lock_shortcut:
			Intent lockNow = new Intent(Intent.ACTION_MAIN).setClass(this, LockScreenActivity.class);
			ShortcutManagerCompat.requestPinShortcut(this, new ShortcutInfoCompat.Builder(this, "lock_now")
					.setIntent(lockNow).setShortLabel(getString(R.string.start_lock))
					.setIcon(IconCompat.createWithResource(this, R.drawable.ic_lock_shortcut)).build(), null);
			// requestPinShortcut returns before the launcher has acted. The runnable is posted to
			// run on the main thread after this click handler has finished.
			handler.post(new SettingToastRunnable(this));
			break;
		case R.id.setting_enable_auto_startup:
			startActivity(new Intent(this, MiuiDetailsActivity.class));
			break;
		}
		// Runs after every branch, including the dialog and screen-opening ones, so a toggled
		// value shows at once.
		refreshSettings();
	}
}
