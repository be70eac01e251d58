/*
 * Builds a theme folder named all, holding a 40x40 PNG and a config.json that lists one sticker of
 * each type and a lock of type 7. It stores the folder's path under THEME in the myprefence
 * preferences and starts the lock screen on it. collect gathers every view class in the shown tree
 * so the test can check that each sticker view is present. find and swipe then locate the lock
 * view and drag across it, checking that only a long upward swipe finishes the screen.
 */
package com.jalrira.sticklocker.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.fontstyle.FileUtils;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.view.BatteryStickerView;
import com.jalrira.sticklocker.view.DayWordView;
import com.jalrira.sticklocker.view.FreeLockerView;
import com.jalrira.sticklocker.view.HollowWordsView;
import com.jalrira.sticklocker.view.ImageStickerView;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.PhoneStickerView;
import com.jalrira.sticklocker.view.SMSStickerView;
import com.jalrira.sticklocker.view.StatusbarStickerView;
import com.jalrira.sticklocker.view.TimeStickerView;
import com.jalrira.sticklocker.view.TimerStickerView;
import com.jalrira.sticklocker.view.WeatherStickerView;
import com.jalrira.sticklocker.view.WordStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockerActivityTest {

	/**
	 * Depth-first walk that adds the class of the view and of every descendant; repeated classes
	 * collapse in the set.
	 */
	private static void collect(View view, Set<Class<?>> types) {
		types.add(view.getClass());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), types);
			}
		}
	}

	@Test
	public void theAppliedThemeShowsEveryStickerAndItsLockOpensIt() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		File dir = new File(Storage.THEME_PATH, "all");
		dir.mkdirs();
		FileOutputStream picture = new FileOutputStream(new File(dir, "photo.png"));
		// The image sticker names photo.png, so a real PNG must exist in the folder.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
		picture.close();
		String stickers = "{\"type\": \"word\", \"textSize\": 40, \"positionX\": 100, \"positionY\": 200},"
				+ "{\"type\": \"time\", \"styleType\": 2, \"color\": -1, \"baseTextSize\": 40},"
				+ "{\"type\": \"timer\", \"textSize\": 40, \"timeTextSize\": 30, \"targetTime\": \"20991231000000\", \"title\": \"New year\"},"
				+ "{\"type\": \"weather\", \"positionY\": 400},"
				+ "{\"type\": \"statusbar\", \"rows\": 20, \"count\": -1},"
				+ "{\"type\": \"battery\", \"count\": -1, \"width\": 120, \"height\": 60},"
				+ "{\"type\": \"phone\", \"count\": -1, \"width\": 100, \"height\": 100},"
				+ "{\"type\": \"sms\", \"count\": -1, \"width\": 100, \"height\": 100},"
				+ "{\"type\": \"dayword\", \"text\": \"Hello\", \"rows\": -1, \"columns\": 36},"
				+ "{\"type\": \"hollow\", \"positionY\": 120},"
				+ "{\"type\": \"image\", \"image\": \"photo.png\", \"positionX\": 40}";
		FileUtils.writeText(new File(dir, "config.json").getPath(),
				"{\"lock\": {\"type\": 7}, \"stickers\": [" + stickers + "]}");
		// commit writes synchronously, so the app config sees the new theme path on the next line.
		app.getSharedPreferences("myprefence", Context.MODE_PRIVATE).edit().putString("THEME", dir.getPath()).commit();
		// This assertion shows that the config's theme path is read from that preference key.
		assertEquals(dir.getPath(), LockApplication.getInstance().getConfig().getThemePath());

		LockerActivity activity = Robolectric.buildActivity(LockerActivity.class).setup().get();
		// Collecting from the content root covers the LockContainer and all of its children.
		View scene = activity.findViewById(android.R.id.content);
		Set<Class<?>> shown = new HashSet<Class<?>>();
		collect(scene, shown);
		assertTrue(shown.contains(LockContainer.class));
		for (Class<?> type : new Class<?>[] { WordStickerView.class, TimeStickerView.class, TimerStickerView.class,
				WeatherStickerView.class, StatusbarStickerView.class, BatteryStickerView.class, PhoneStickerView.class,
				SMSStickerView.class, DayWordView.class, HollowWordsView.class, ImageStickerView.class,
				FreeLockerView.class }) {
			// The class name serves as the failure message, so a missing sticker view is named in
			// the failure.
			assertTrue(type.getSimpleName(), shown.contains(type));
		}

		View lock = find(scene, FreeLockerView.class);
		// A 10 px move to the right leaves the screen open, while a 300 px drag upward from (100,
		// 400) to (100, 100) finishes it.
		swipe(lock, 100, 100, 110, 100);
		assertFalse(activity.isFinishing());
		swipe(lock, 100, 400, 100, 100);
		assertTrue(activity.isFinishing());
	}

	private static View find(View view, Class<?> type) {
		// Pre-order search: the view itself first, then each child in order. The first match wins,
		// and null means no match.
		if (type.isInstance(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// A single move jumps straight to the end point, so the view sees the whole distance in
		// one event.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
		// Idling the main looper runs whatever the gesture posted, such as finishing the activity,
		// before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
