/*
 * Closes the MIUI details screen when the attached view is clicked, by finishing the activity it
 * was given.
 */
package com.jalrira.sticklocker.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MiuiDetailsActivity activity;

    CloseClickListener(MiuiDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
