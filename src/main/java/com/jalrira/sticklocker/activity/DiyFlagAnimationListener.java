/*
 * Animation listener that clears the activity's animating flag when the animation ends; start and
 * repeat events are ignored.
 */
package com.jalrira.sticklocker.activity;

import android.view.animation.Animation;

class DiyFlagAnimationListener implements Animation.AnimationListener {

    DiyFlagAnimationListener(DiyActivity activity) {
        this.activity = activity;
    }

    final DiyActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
