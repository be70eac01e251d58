/*
 * Walks the whole theme maker, from the theme page to the saved theme. The test launches the app
 * and opens DiyActivity from the first theme tile. It toggles the bars with taps on the scene and
 * supplies a wallpaper by running PaperEditActivity by hand and passing its result back. It adds a
 * clock sticker, a picture sticker and a 9-dot lock with a picture, checks the leave dialog, and
 * saves. Finally it reloads the saved config.json and compares it with what was made. Robolectric
 * records started activities without running them, so each next activity is built from the
 * recorded intent.
 */
package com.jalrira.sticklocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.fontstyle.ThemeConfigLoader;
import com.jalrira.sticklocker.model.BackgroundItem;
import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.model.ImageItem2;
import com.jalrira.sticklocker.model.StickerConfig;
import com.jalrira.sticklocker.model.ThemeConfig;
import com.jalrira.sticklocker.view.LockContainer;
import com.jalrira.sticklocker.view.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiyActivityTest {

	/** A tap on the scene's empty part, and the bars' fade that it starts. */
	private static void tapScene(Activity diy) {
		View scene = diy.findViewById(R.id.lockcontainer);
		// The tap lands at 100, 300 with 10 ms between down and up. The 400 ms idle afterwards
		// lets the fade finish.
		scene.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		scene.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	private static void choose(Activity diy, int tab, int chooser, int position) {
		diy.findViewById(tab).performClick();
		AdapterView list = (AdapterView) diy.findViewById(chooser);
		// The item click passes no view and uses the position as the id.
		list.performItemClick(null, position, position);
	}

	@Test
	public void themeMadeFromTheThemePageIsSavedListedAndReloadsAsMade() throws IOException {
		Activity main = StartApp.launch();
		GridView themes = (GridView) main.findViewById(R.id.theme_gridview);
		// The tile count before saving is kept, so the new theme can be seen added afterwards.
		int listed = themes.getAdapter().getCount();
		themes.performItemClick(null, 0, 0);
		DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		LockContainer scene = (LockContainer) diy.findViewById(R.id.lockcontainer);
		// With no panel open, a tap on the scene hides the bars for a full view, and another
		// brings them back.
		tapScene(diy);
		assertEquals(View.INVISIBLE, diy.findViewById(R.id.diy_top_bar).getVisibility());
		tapScene(diy);
		assertEquals(View.VISIBLE, diy.findViewById(R.id.diy_top_bar).getVisibility());

		// The wallpaper: picked through the wallpaper pages, where the wallpaper editor saves the
		// filtered picture and hands it back as result 10004.
		diy.findViewById(R.id.diy_tab_wallpaper).performClick();
		diy.findViewById(R.id.choose_wallpaper_button1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(diy).getNextStartedActivityForResult();
		assertEquals(WallpaperGroupActivity.class.getName(), pick.intent.getComponent().getClassName());
		// A 32 by 48 PNG in the cache folder stands for the picture that the wallpaper pages would
		// pass to the editor.
		File picture = new File(Storage.cacheDir, "natureCrop");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Activity editor = Robolectric.buildActivity(PaperEditActivity.class, new Intent(diy, PaperEditActivity.class)
				.putExtra("image_path", picture.getPath()).putExtra("from_diy", true)).setup().get();
		editor.findViewById(R.id.activity_editwallpaper_ll_save).performClick();
		StartApp.settle();
		// The editor's result code and intent are delivered to DiyActivity against the request it
		// made.
		shadowOf(diy).receiveResult(pick.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		StartApp.settle();

		// A clock and a picture sticker, and a 9-dot lock given a picture from its edit panel.
		choose(diy, R.id.diy_tab_plugin, R.id.plugin_gridview, 0);
		choose(diy, R.id.diy_tab_sticker, R.id.choose_sticker_horizontal_list, 1);
		choose(diy, R.id.diy_tab_locker, R.id.locker_gridview, 0);
		// The second child of the overlay panel's first row is the lock's picture button.
		ViewGroup overlay = (ViewGroup) ((ViewGroup) diy.findViewById(R.id.controller_container_layout)).getChildAt(0);
		((ViewGroup) overlay.getChildAt(0)).getChildAt(1).performClick();
		List stickers = scene.getStickers();
		// Only the clock and the picture count as stickers; the lock is held apart as the lock
		// item.
		assertEquals(2, stickers.size());
		assertNotNull(((BackgroundItem) scene.getLockItem()).getImage());

		// Leaving with changes asks first; keeping on editing stays.
		diy.onBackPressed();
		MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel in the leave dialog means keep editing.
		dialog.findViewById(R.id.cancel).performClick();
		StartApp.settle();
		assertFalse(diy.isFinishing());

		diy.findViewById(R.id.diy_ok_image).performClick();
		assertTrue(diy.isFinishing());
		StartApp.settle();
		// Saving adds one tile, and the saved theme is read from position 1.
		assertEquals(listed + 1, themes.getAdapter().getCount());
		String saved = ((ThemeConfig) themes.getAdapter().getItem(1)).getPath();
		// A saved theme has a preview image beside its config.
		assertTrue(new File(saved, "preview").exists());

		ThemeConfig theme = ThemeConfigLoader.load(diy, new File(saved, "config.json").getPath());
		assertTrue(new File(theme.getBackgroundPath()).exists());
		assertEquals(2, theme.getStickers().size());
		// Stickers reload in the order they were made, with the same class and position.
		for (int i = 0; i < 2; i++) {
			BaseStyle made = (BaseStyle) stickers.get(i);
			BaseStyle loaded = (BaseStyle) theme.getStickers().get(i);
			assertEquals(made.getClass(), loaded.getClass());
			assertEquals(made.positionX, loaded.positionX);
			assertEquals(made.positionY, loaded.positionY);
		}
		// The clock keeps its base text size, and the picture's width matches the width of the
		// reloaded image.
		assertEquals(((StickerConfig) stickers.get(0)).baseTextSize, ((StickerConfig) theme.getStickers().get(0)).baseTextSize);
		assertEquals(((ImageItem2) stickers.get(1)).width, ((ImageItem2) theme.getStickers().get(1)).image.getWidth());
		BackgroundItem lock = (BackgroundItem) theme.getLock();
		assertEquals(2, lock.getType());
		// The lock reloads with the top and width it had in the scene, and with its picture.
		assertEquals(scene.getLockItem().getTop(), lock.getTop());
		assertEquals(scene.getLockItem().getWidth(), lock.getWidth());
		assertNotNull(lock.getImage());
	}
}
