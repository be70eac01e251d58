/*
 * Animation listener for hiding the bars: when the animation ends it makes the top and bottom bars
 * invisible and clears the activity's animating flag.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;
import android.view.animation.Animation;

class DiyHideAnimationListener implements Animation.AnimationListener {

    DiyHideAnimationListener(DiyActivity activity) {
        this.activity = activity;
    }

    final DiyActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the bars' layout space, unlike GONE.
        activity.bottomBar.setVisibility(View.INVISIBLE);
        activity.topBar.setVisibility(View.INVISIBLE);
        activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
