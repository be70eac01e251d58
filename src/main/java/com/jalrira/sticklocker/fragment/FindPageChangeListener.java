package com.jalrira.sticklocker.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.ScaleAnimation;

class FindPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindHandler parent;
    private boolean animated;

    FindPageChangeListener(FindHandler findhandler) {
        super();
        parent = findhandler;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // when scrolling past the second-to-last page, run the search again once
    @Override
    public void onPageScrolled(int i, float f, int j) {
        // j is the pixel offset, so this fires after more than 100 px of drag off the
        // second-to-last page. animated never resets, which limits it to once per listener.
        if (i == parent.fragment.pageViews.size() - 2 && j > 100 && !animated) {
            animated = true;
            parent.fragment.showingResult = false;
            // Both pivots are 0.5 relative to self, so the button scales from its centre.
            ScaleAnimation scaleanimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
            scaleanimation.setDuration(500L);
            scaleanimation.setFillAfter(true);
            parent.fragment.findButton.startAnimation(scaleanimation);
            parent.fragment.search(false);
        }
    }

    @Override
    public void onPageSelected(int i) {
    }
}
