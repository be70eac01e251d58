/*
 * Closes the unlock sound dialog without writing anything, so the stored unlock sound settings
 * stay as they were.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

class UnlockSoundCancelListener implements View.OnClickListener {
    final UnlockSoundDialog dialog;

    UnlockSoundCancelListener(UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
