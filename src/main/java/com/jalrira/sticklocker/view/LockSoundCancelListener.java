/*
 * Closes the sound picker dialog without writing anything, so the stored lock sound settings stay
 * as they were.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

class LockSoundCancelListener implements View.OnClickListener {
    final SoundPickerDialog dialog;

    LockSoundCancelListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
