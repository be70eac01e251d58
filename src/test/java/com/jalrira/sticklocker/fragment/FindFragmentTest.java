/*
 * Opens the find tab and presses its button, then checks the result after settling. The pager
 * layout must be visible and the button INVISIBLE, which keeps its space in the layout. The header
 * must read "3 themes found", the pager must hold 3 pages, and the first page must be named "Blue
 * Twelve".
 */
package com.jalrira.sticklocker.fragment;

import android.view.View;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.activity.MainActivity;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

	@Test
	public void theFindButtonShowsTheFoundThemesInThePager() {
		MainActivity activity = (MainActivity) StartApp.launch();
		activity.findViewById(R.id.main_tab_find).performClick();
		activity.findViewById(R.id.find_button).performClick();
		// Lets the search's background work and its UI update finish before anything is checked.
		StartApp.settle();

		JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.jazzy_pager);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.viewpager_layout).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.find_button).getVisibility());
		assertEquals("3 themes found", ((TextView) activity.findViewById(R.id.viewpager_textview)).getText().toString());
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Blue Twelve", ((TextView) pager.getViewAt(0).findViewById(R.id.find_theme_name)).getText().toString());
	}
}
