/*
 * Keeps the main screen's bottom tabs in step with the pager: when a page is selected by swiping,
 * the matching tab is checked and an analytics event names the page shown. Scroll callbacks are
 * ignored.
 */
package com.jalrira.sticklocker.activity;

import android.support.v4.view.ViewPager;

import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Intermediate scroll progress is not needed here, only the final selection.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page positions 0 to 4 map in order to featured, theme, find, wallpaper and play; any
        // other position does nothing, so a new page needs a new case here.
        switch (position) {
            case 0:
                this.activity.featuredTab.setChecked(true);
                AnalyticsTracker.onEvent(this.activity.mContext, "V5_MAIN_ACTIVITY", "SHOW_FEATURED");
                return;
            case 1:
                this.activity.themeTab.setChecked(true);
                AnalyticsTracker.onEvent(this.activity.mContext, "V5_MAIN_ACTIVITY", "SHOW_THEME");
                return;
            case 2:
                this.activity.findTab.setChecked(true);
                AnalyticsTracker.onEvent(this.activity.mContext, "V5_MAIN_ACTIVITY", "SHOW_FIND");
                return;
            case 3:
                this.activity.wallpaperTab.setChecked(true);
                AnalyticsTracker.onEvent(this.activity.mContext, "V5_MAIN_ACTIVITY", "SHOW_WALLPAPER");
                return;
            case 4:
                this.activity.playTab.setChecked(true);
                AnalyticsTracker.onEvent(this.activity.mContext, "V5_MAIN_ACTIVITY", "SHOW_PLAY");
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
