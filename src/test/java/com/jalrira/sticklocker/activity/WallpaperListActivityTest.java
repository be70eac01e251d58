/*
 * Opens the list screen for category "1" titled "Sky" after StartApp.serve, and checks the title
 * and the two grid entries read from the served data. It then taps the second wallpaper to check
 * the preview intent, and the back label to check that the screen finishes.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListActivityTest {

	@Test
	public void listsTheCategorysWallpapersAndATapPreviewsOne() {
		StartApp.serve();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class)
				.putExtra("id", "1").putExtra("title", "Sky");
		WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
		StartApp.settle();
		assertEquals("Sky", ((TextView) activity.findViewById(R.id.text_view_title)).getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.wallpaper_detail_gridview);
		assertEquals(2, grid.getAdapter().getCount());

		// Position 1 with id 1 is the second wallpaper, so its full image URL is expected to end
		// in sky-2.png.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
		// Only the ending is checked, because the leading host comes from the configured server
		// address.
		assertTrue(preview.getStringExtra("imageUrl").endsWith("/files/wallpapers/1/sky-2.png"));

		activity.findViewById(R.id.text_view_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
