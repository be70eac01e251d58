/*
 * Creates theme folders in Storage.THEME_PATH with set modification times and records one of them
 * as the applied theme under "THEME" in "myprefence". It then checks the order of the theme grid.
 * Index 0 is an entry with no path, the applied theme comes next even though it is oldest, and the
 * rest follow newest first, with only the applied one enabled. A folder added later appears after
 * the broadcast action.update.local.theme.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.fontstyle.Storage;
import com.jalrira.sticklocker.model.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {

	/**
	 * Writes an empty JSON config and sets its modification time, which sets the theme's place in
	 * the newest-first order.
	 */
	private static File theme(String name, long time) throws IOException {
		File dir = new File(Storage.THEME_PATH, name);
		dir.mkdirs();
		File config = new File(dir, "config.json");
		FileWriter writer = new FileWriter(config);
		writer.write("{}");
		writer.close();
		config.setLastModified(time);
		return dir;
	}

	@Test
	public void listsLocalThemesNewestFirstWithTheCurrentOneChecked() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		theme("older", 1000000000000L);
		theme("newer", 1100000000000L);
		File current = theme("current", 900000000000L);
		// A folder without config.json is not listed: 3 themes plus the path-less entry give 4.
		new File(Storage.THEME_PATH, "no_config").mkdirs();
		app.getSharedPreferences("myprefence", Context.MODE_PRIVATE).edit()
				.putString("THEME", current.getAbsolutePath()).commit();

		GridView grid = (GridView) StartApp.launch().findViewById(R.id.theme_gridview);
		assertEquals(4, grid.getAdapter().getCount());
		assertNull(((ThemeConfig) grid.getAdapter().getItem(0)).getPath());
		ThemeConfig first = (ThemeConfig) grid.getAdapter().getItem(1);
		// The applied theme (time 900000000000) comes before themes saved later.
		assertEquals(current.getAbsolutePath(), first.getPath());
		assertTrue(first.isEnabled());
		// "newer" (1100000000000) comes before "older" (1000000000000).
		assertTrue(((ThemeConfig) grid.getAdapter().getItem(2)).getPath().endsWith("newer"));
		// Index 3 is "older", not enabled, because only the applied theme is.
		assertFalse(((ThemeConfig) grid.getAdapter().getItem(3)).isEnabled());

		theme("added", 1200000000000L);
		app.sendBroadcast(new Intent("action.update.local.theme"));
		StartApp.settle();
		assertEquals(5, grid.getAdapter().getCount());
		// "added" (1200000000000) is now the newest, so it lands at index 2 right after the
		// applied theme, and the count grows to 5.
		assertTrue(((ThemeConfig) grid.getAdapter().getItem(2)).getPath().endsWith("added"));
	}
}
