/*
 * Handles the find fragment's result codes. Code 0 only clears the loading flag. Code 1 also stops
 * and hides the loading view, hides the find button and hint, and shows the result layout and
 * pager on page zero with a fresh FindPagerAdapter. It then scales the result layout in.
 */
package com.jalrira.sticklocker.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.ScaleAnimation;

class FindHandler extends Handler {
    final FindFragment fragment;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so this must be
     * built on the UI thread to touch views.
     */
    FindHandler(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                fragment.loading = false;
                break;
            case 1:
                fragment.loading = false;
                fragment.loadingView.stop();
                fragment.findButton.setVisibility(View.INVISIBLE);
                fragment.hintText.setVisibility(View.INVISIBLE);
                fragment.loadingView.setVisibility(View.INVISIBLE);
                fragment.resultLayout.setVisibility(View.VISIBLE);
                fragment.resultTitle.setVisibility(View.VISIBLE);
                fragment.viewPager.setVisibility(View.VISIBLE);
                fragment.viewPager.setAdapter(new FindPagerAdapter(fragment));
                fragment.viewPager.setCurrentItem(0);
                // A new listener each time gives the pager a fresh once-only rescan trigger.
                fragment.viewPager.setOnPageChangeListener(new FindPageChangeListener(this));
                // Grows from 30% to full size around the horizontal centre, at three quarters of
                // the height (type 1 is relative to self); fillAfter keeps the final scale.
                ScaleAnimation animation = new ScaleAnimation(0.3F, 1.0F, 0.3F, 1.0F, 1, 0.5F, 1, 0.75F);
                animation.setDuration(600L);
                animation.setFillAfter(true);
                fragment.resultLayout.startAnimation(animation);
                break;
        }
    }
}
