/*
 * Saves the unlock dialog's current enabled flag and sound id to the app config, then closes the
 * dialog.
 */
package com.jalrira.sticklocker.view;

import android.view.View;

import com.jalrira.sticklocker.application.LockApplication;

class UnlockSoundConfirmListener implements View.OnClickListener {
    final UnlockSoundDialog dialog;

    UnlockSoundConfirmListener(UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both values are written even when sound is off, so the last chosen id is kept alongside
        // the disabled flag.
        LockApplication.getInstance().getConfig().setUnlockSoundEnabled(dialog.soundEnabled);
        LockApplication.getInstance().getConfig().setUnlockSoundId(dialog.soundId);
        dialog.dismiss();
    }
}
