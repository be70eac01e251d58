/*
 * Shows the image_cover_success toast with the activity's context; being a Runnable, it can be
 * posted to run on the UI thread.
 */
package com.jalrira.sticklocker.activity;

import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.CustomToast;

class WebviewToastRunnable implements Runnable {
    final WebviewActivity activity;

    WebviewToastRunnable(WebviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        CustomToast.makeText(activity.mContext, R.string.image_cover_success,
                Toast.LENGTH_SHORT).show();
    }

}
