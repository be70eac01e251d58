/*
 * Opens the settings screen and checks the sound choosers, the three switches, the shortcut row
 * and the auto-start row. choose opens a chooser dialog from its row, picks a radio button,
 * confirms, and returns the media players created along the way. That lets a test check that the
 * chosen sound was both previewed and stored in AppConfig.
 */
package com.jalrira.sticklocker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.model.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private static String text(SettingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens a chooser from its row, picks a sound, confirms, and returns what played. */
	private static List<ShadowMediaPlayer> choose(SettingActivity activity, int row, int radio, int ok) {
		// Filled by the create listener, which must be installed before the row is tapped so the
		// preview player is caught.
		final List<ShadowMediaPlayer> played = new ArrayList<ShadowMediaPlayer>();
		// The listener is set statically on ShadowMediaPlayer and each call installs a new one, so
		// a returned list only gathers players created after its own call.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				played.add(shadow);
			}
		});
		activity.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(radio).performClick();
		// The confirm button id differs between the choosers, so the caller passes it in.
		dialog.findViewById(ok).performClick();
		StartApp.settle();
		return played;
	}

	@Test
	public void soundChoosersStoreAndPreviewTheSoundAndTheListShowsIt() {
		// Every media source reports a length of 60 000 ms with no preparation delay, so the
		// preview player can reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AppConfig config = LockApplication.getInstance().getConfig();
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		// Before any choice, the lock sound summary reads as off.
		assertEquals(activity.getString(R.string.sound_off), text(activity, R.id.lock_sound_summary_textview));

		List<ShadowMediaPlayer> played = choose(activity, R.id.setting_toggle_lock_sound, R.id.radiobutton_lock2, R.id.ok);
		assertTrue(config.isLockSoundEnabled());
		assertEquals(R.raw.lock_2, config.getLockSoundId());
		// Exactly one player was created and started, to preview the picked sound.
		assertEquals(1, played.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
		assertEquals(activity.getString(R.string.sound_lock2), text(activity, R.id.lock_sound_summary_textview));

		// The unlock chooser confirms with btn_done instead of ok.
		played = choose(activity, R.id.setting_toggle_unlock_sound, R.id.radio_sound_657, R.id.btn_done);
		assertTrue(config.isUnlockSoundEnabled());
		assertEquals(R.raw.unlock_dingdong, config.getUnlockSoundId());
		assertEquals(1, played.size());
		assertEquals(activity.getString(R.string.sound_dingdong), text(activity, R.id.unlock_sound_summary_textview));
	}

	@Test
	public void switchesChangeTheConfigAndTheShortcutRowSaysTheLockIsAdded() {
		AppConfig config = LockApplication.getInstance().getConfig();
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		// Each row is tapped once. Afterwards the lock and the system status bar are on and
		// vibration is off, and the checkboxes match the config.
		activity.findViewById(R.id.setting_toggle_enable).performClick();
		activity.findViewById(R.id.setting_toggle_vibrate).performClick();
		activity.findViewById(R.id.setting_toggle_statusbar).performClick();
		assertTrue(config.isEnabled());
		assertFalse(config.isHapticEnabled());
		assertTrue(config.isSystemStatusbarShown());
		assertTrue(((CheckBox) activity.findViewById(R.id.setting_checkbox_enable)).isChecked());
		assertFalse(((CheckBox) activity.findViewById(R.id.setting_checkbox_vibrate)).isChecked());

		activity.findViewById(R.id.setting_create_lock_shortcut).performClick();
		StartApp.settle();
		// The shortcut row reports through a toast with its own layout, so the text is read from
		// that layout's message view.
		assertEquals(activity.getString(R.string.simple_lock_enabled),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void autoStartRowOpensTheMiuiHintWhichATapCloses() {
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		settings.findViewById(R.id.setting_enable_auto_startup).performClick();
		// The row starts MiuiDetailsActivity. The test builds the activity from that intent and
		// taps its root view, which finishes it.
		Intent hint = shadowOf(settings).getNextStartedActivity();
		assertEquals(MiuiDetailsActivity.class.getName(), hint.getComponent().getClassName());

		MiuiDetailsActivity activity = Robolectric.buildActivity(MiuiDetailsActivity.class, hint).setup().get();
		activity.findViewById(R.id.activity_miuidetail).performClick();
		assertTrue(activity.isFinishing());
	}
}
