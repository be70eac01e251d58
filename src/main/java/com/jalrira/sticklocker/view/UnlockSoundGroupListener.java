/*
 * Maps each radio id in UnlockSoundDialog's group to the dialog's soundEnabled flag and a raw
 * unlock resource id, then plays a preview through the dialog. Only the dialog's fields are
 * written, so nothing is saved until the confirm button runs.
 */
package com.jalrira.sticklocker.view;

import android.widget.RadioGroup;

import com.jalrira.sticklocker.R;

class UnlockSoundGroupListener implements RadioGroup.OnCheckedChangeListener {
    final UnlockSoundDialog dialog;

    UnlockSoundGroupListener(UnlockSoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_sound_off: {
                // Off changes only the flag. soundId keeps its last value and is still saved if
                // the user confirms.
                dialog.soundEnabled = false;
                break;
            }
            case R.id.radio_sound_default: {
                dialog.soundEnabled = true;
                // 0 is the value playSound treats as the system unlock sound file rather than a
                // resource id.
                dialog.soundId = 0;
                break;
            }
            // Each pairing here must match the one UnlockSoundDialog uses when preselecting. For
            // example, radio_sound_659 goes with unlock_shuidi1 in both places; otherwise
            // reopening the dialog checks a different button.
            case R.id.radio_sound_659: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_shuidi1;
                break;
            }
            case R.id.radio_sound_660: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_shuidi2;
                break;
            }
            case R.id.radio_sound_661: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_shuidi3;
                break;
            }
            case R.id.radio_sound_662: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_shuidi4;
                break;
            }
            case R.id.radio_sound_663: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_shuidi5;
                break;
            }
            case R.id.radio_sound_656: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_boli;
                break;
            }
            case R.id.radio_sound_655: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_baojian;
                break;
            }
            case R.id.radio_sound_657: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_dingdong;
                break;
            }
            case R.id.radio_sound_658: {
                dialog.soundEnabled = true;
                dialog.soundId = R.raw.unlock_kaimen;
                break;
            }
        }

        // This runs after every change. When off is selected playSound plays nothing, and ids not
        // listed leave the fields unchanged.
        dialog.playSound();
    }
}
