/*
 * Dismiss callback that finishes the activity only when finishOnClose was set, then resets the
 * flag so a later plain dismiss leaves it open.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.base.DismissListener;

class DiyDismissCallback implements DismissListener {

    DiyDismissCallback(DiyActivity activity) {
        this.activity = activity;
    }

    final DiyActivity activity;
    @Override
    public void onDismiss() {
        if (activity.finishOnClose)
            activity.finish();
        activity.finishOnClose = false;
    }
}
