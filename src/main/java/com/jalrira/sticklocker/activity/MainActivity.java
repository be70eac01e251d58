/*
 * Ties a RadioGroup of five tabs to a ViewPager: checking a tab moves the pager to that tab's
 * index, and MainPageChangeListener, built with this activity, is handed the pager's page changes.
 * The tab order in onCheckedChanged must match the page order in getItem. The activity also starts
 * DPService every time it is created.
 */
package com.jalrira.sticklocker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.BaseFragmentActivity;
import com.jalrira.sticklocker.fragment.FeaturedFragment;
import com.jalrira.sticklocker.fragment.FindFragment;
import com.jalrira.sticklocker.fragment.MoreFragment;
import com.jalrira.sticklocker.fragment.ThemeFragment;
import com.jalrira.sticklocker.fragment.WallpaperFragment;
import com.jalrira.sticklocker.service.DPService;

/**
 * The main screen: a pager of the five pages Featured, Theme, Find, Wallpaper and Play, with a tab
 * for each.
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
	/**
	 * The tab fields are package-private, where helper listeners built with this activity can
	 * reach them.
	 */
	RadioButton featuredTab;
	RadioButton themeTab;
	RadioButton findTab;
	RadioButton wallpaperTab;
	RadioButton playTab;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		featuredTab = (RadioButton) findViewById(R.id.main_tab_featured);
		themeTab = (RadioButton) findViewById(R.id.main_tab_diy);
		findTab = (RadioButton) findViewById(R.id.main_tab_find);
		wallpaperTab = (RadioButton) findViewById(R.id.main_tab_wallpaper);
		playTab = (RadioButton) findViewById(R.id.main_tab_more);
		((RadioGroup) findViewById(R.id.main_tab_group)).setOnCheckedChangeListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// With five pages and a limit of 4, every page other than the current one is kept alive,
		// so switching tabs never rebuilds a fragment.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
				case 0:
					return new FeaturedFragment();
				case 1:
					return new ThemeFragment();
				case 2:
					return new FindFragment();
				case 3:
					return new WallpaperFragment();
				// Covers position 4, the Play page.
				default:
					return new MoreFragment();
				}
			}

			@Override
			public int getCount() {
				return 5;
			}
		});
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		viewPager.setOnTouchListener(new NoOpTouchListener(this));
		// The listener is already set, so this moves the pager to page 0 through onCheckedChanged,
		// unless the tab was already checked in the layout.
		featuredTab.setChecked(true);
		startService(new Intent(this, DPService.class));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton[] tabs = { featuredTab, themeTab, findTab, wallpaperTab, playTab };
		// Tab ids are distinct, so at most one index matches; an unknown id leaves the pager where
		// it is.
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i].getId() == checkedId) {
				viewPager.setCurrentItem(i);
			}
		}
	}
}
