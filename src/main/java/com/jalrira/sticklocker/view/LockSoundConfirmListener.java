/*
 * Saves the picker's current enabled flag and sound id to the app config, then closes the dialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

import com.jalrira.sticklocker.application.LockApplication;

class LockSoundConfirmListener implements View.OnClickListener {
    final SoundPickerDialog dialog;

    LockSoundConfirmListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both values are written even when sound is off, so the last chosen id stays stored with
        // the disabled flag.
        LockApplication.getInstance().getConfig().setLockSoundEnabled(dialog.soundEnabled);
        LockApplication.getInstance().getConfig().setLockSoundId(dialog.soundId);
        dialog.dismiss();
    }
}
