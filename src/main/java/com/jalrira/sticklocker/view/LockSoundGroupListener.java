/*
 * Turns a radio selection in the lock sound picker into the dialog's enabled flag and raw resource
 * id, then asks the dialog to play a preview. Only the dialog's fields change here; the config is
 * written later by the confirm listener.
 */
package com.jalrira.sticklocker.view;

import android.widget.RadioGroup;

import com.jalrira.sticklocker.R;

class LockSoundGroupListener implements RadioGroup.OnCheckedChangeListener {
    final SoundPickerDialog dialog;

    LockSoundGroupListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton_null:
                // Off changes only the flag. soundId keeps its last value and is still saved if
                // the user confirms.
                this.dialog.soundEnabled = false;
                break;
            case R.id.radiobutton_system:
                this.dialog.soundEnabled = true;
                // The system option stores 0 instead of a raw resource id.
                this.dialog.soundId = 0;
                break;
            case R.id.radiobutton_lock1:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_1;
                break;
            case R.id.radiobutton_lock2:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_2;
                break;
            case R.id.radiobutton_lock3:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_3;
                break;
            case R.id.radiobutton_lock4:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_4;
                break;
            case R.id.radiobutton_lock5:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_5;
                break;
            case R.id.radiobutton_iphone:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = R.raw.lock_iphone;
                break;
        }

        // This runs after every change, including ids not listed above, which leave both fields as
        // they were before the preview.
        this.dialog.playSound();
    }
}
