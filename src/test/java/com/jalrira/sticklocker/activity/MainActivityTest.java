/*
 * Launches the main screen and checks the application instance, the five-page pager starting on
 * the featured tab, and the DPService the screen starts. It then checks that a tab tap moves the
 * pager to page 3 and that moving the pager to page 1 checks the diy tab once pending work
 * settles.
 */
package com.jalrira.sticklocker.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.StartApp;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.service.DPService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsFivePagesWhoseTabsFollowThePager() {
		MainActivity activity = (MainActivity) StartApp.launch();
		assertSame(RuntimeEnvironment.getApplication(), LockApplication.getInstance());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		assertEquals(5, pager.getAdapter().getCount());
		assertTrue(activity.featuredTab.isChecked());
		assertEquals(DPService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		activity.findViewById(R.id.main_tab_wallpaper).performClick();
		assertEquals(3, pager.getCurrentItem());

		// The link runs both ways: tabs drive the pager, and pager changes drive the tabs after
		// the looper settles.
		pager.setCurrentItem(1);
		StartApp.settle();
		assertTrue(((RadioButton) activity.findViewById(R.id.main_tab_diy)).isChecked());
	}
}
