/*
 * Checks that the wallpaper page lists 2 categories, the second titled "Forest", and that tapping
 * that cell starts WallpaperListActivity with the category's id "2" and its title as string
 * extras.
 */
package com.jalrira.sticklocker.fragment;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.activity.MainActivity;
import com.jalrira.sticklocker.activity.WallpaperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {

	@Test
	public void showsTheCategoriesAndATapOpensItsList() {
		MainActivity activity = (MainActivity) StartApp.launch();
		GridView grid = (GridView) activity.findViewById(R.id.wallpaper_gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Forest", ((TextView) grid.getChildAt(1).findViewById(R.id.adaper_wallpapers_title)).getText().toString());

		// performClick on the cell view itself runs the cell's own click listener, not the grid's
		// item-click listener.
		grid.getChildAt(1).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("2", list.getStringExtra("id"));
		assertEquals("Forest", list.getStringExtra("title"));
	}
}
