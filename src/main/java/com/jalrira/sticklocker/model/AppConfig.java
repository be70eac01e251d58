/*
 * Wraps one SharedPreferences file that holds the app's settings, with a getter and a setter per
 * key. It also reads the screen size from the current display metrics. Every setter writes with
 * commit, which saves to disk before returning, so a value written here is stored by the time the
 * next step runs. setLockTheme hands the actual work of applying a theme to a ThemeApplyTask on a
 * new thread.
 */
package com.jalrira.sticklocker.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.jalrira.sticklocker.fontstyle.Storage;

/**
 * The app's settings, kept in SharedPreferences, and the screen size.
 */
public class AppConfig {
	final Context context;
	private final SharedPreferences prefs;

	public AppConfig(Context context) {
		this.context = context;
		// The file name and every key string are what stored values are found by. Changing one
		// makes the stored value disappear and its default come back.
		this.prefs = context.getSharedPreferences("myprefence", Context.MODE_MULTI_PROCESS);
	}

	public int getScreenWidth() {
		// The size is read on every call, so it follows the current orientation; a rotated phone
		// swaps width and height.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public int getScreenHeight() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/** The content server's base URL, ending in "/". */
	public String getServerHost() {
		// Until a host is stored, the first entry of Storage.SERVER_HOSTS is used.
		return prefs.getString("SERVER_HOST", Storage.SERVER_HOSTS[0]);
	}

	public void setServerHost(String host) {
		prefs.edit().putString("SERVER_HOST", host).commit();
	}

	public boolean isEnabled() {
		return prefs.getBoolean("ENABLED", false);
	}

	public void setEnabled(boolean enabled) {
		prefs.edit().putBoolean("ENABLED", enabled).commit();
	}

	/** The folder of the theme in use. */
	public String getThemePath() {
		// "" means no theme has been applied yet.
		return prefs.getString("THEME", "");
	}

	public void setRestartPending(boolean pending) {
		prefs.edit().putBoolean("RESTART", pending).commit();
	}

	public boolean isHapticEnabled() {
		// Haptic feedback defaults to on, while the other switches default to off.
		return prefs.getBoolean("HAPTIC", true);
	}

	public void setHapticEnabled(boolean enabled) {
		prefs.edit().putBoolean("HAPTIC", enabled).commit();
	}

	public boolean isSystemStatusbarShown() {
		return prefs.getBoolean("SYSTEM_STATUSBAR", false);
	}

	public void setSystemStatusbarShown(boolean shown) {
		prefs.edit().putBoolean("SYSTEM_STATUSBAR", shown).commit();
	}

	public String getLockPassword() {
		return prefs.getString("LOCK_PASSWORD", "");
	}

	public void setLockPassword(String password) {
		prefs.edit().putString("LOCK_PASSWORD", password).commit();
	}

	/** The lock kind being edited or in use: 1 love, 2 nine dots, 3 twelve dots, 4 couple, 5 slide, 6 picture. */
	public int getLockType() {
		// 0, the default, is none of the kinds listed.
		return prefs.getInt("LOCK_TYPE", 0);
	}

	public void setLockType(int type) {
		prefs.edit().putInt("LOCK_TYPE", type).commit();
	}

	public boolean isLockSoundEnabled() {
		return prefs.getBoolean("LOCK_SOUND", false);
	}

	public void setLockSoundEnabled(boolean enabled) {
		prefs.edit().putBoolean("LOCK_SOUND", enabled).commit();
	}

	public int getLockSoundId() {
		return prefs.getInt("LOCK_SOUND_ID", 0);
	}

	public void setLockSoundId(int id) {
		prefs.edit().putInt("LOCK_SOUND_ID", id).commit();
	}

	public boolean isUnlockSoundEnabled() {
		return prefs.getBoolean("UNLOCK_SOUND", false);
	}

	public void setUnlockSoundEnabled(boolean enabled) {
		prefs.edit().putBoolean("UNLOCK_SOUND", enabled).commit();
	}

	public int getUnlockSoundId() {
		return prefs.getInt("UNLOCK_SOUND_ID", 0);
	}

	public void setUnlockSoundId(int id) {
		prefs.edit().putInt("UNLOCK_SOUND_ID", id).commit();
	}

	/** The city the weather sticker shows, chosen on the Play page. */
	public String getWeatherCity() {
		return prefs.getString("WEATHER_CITY", "");
	}

	public void setWeatherCity(String city) {
		prefs.edit().putString("WEATHER_CITY", city).commit();
	}

	/**
	 * Applies the theme in themePath: it is copied into the app and becomes the lock screen; with
	 * lockNow the screen locks at once. The copying runs off the UI thread.
	 */
	public void setLockTheme(String themePath, boolean lockNow) {
		// A new thread is started on every call. ThemeApplyTask receives the prefs so it can write
		// the result itself.
		new Thread(new ThemeApplyTask(this, prefs, themePath, lockNow)).start();
	}
}
