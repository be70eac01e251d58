package com.jalrira.sticklocker.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.ScaleAnimation;

class FindPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindHandler handler;
    private boolean animated;

    FindPageChangeListener(FindHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // when scrolling past the second-to-last page, run the search again once
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is in px, so this fires after more than 100 px of drag off the
        // second-to-last page. animated never resets, which limits it to once per listener.
        if (position == handler.fragment.pageViews.size() - 2 && positionOffsetPixels > 100 && !animated) {
            animated = true;
            handler.fragment.showingResult = false;
            // Both pivots are 0.5 relative to self, so the button scales from its centre.
            ScaleAnimation animation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            handler.fragment.findButton.startAnimation(animation);
            handler.fragment.search(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
