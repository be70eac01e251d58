package com.jalrira.sticklocker.view;

import android.widget.RadioGroup;

/**
 * Turns each checked button into a sound choice and plays it as a preview.
 */
class LockSoundGroupListener implements RadioGroup.OnCheckedChangeListener {
    final SoundPickerDialog dialog;

    LockSoundGroupListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 2131296447:
                // Turning sound off leaves soundId unchanged, so confirm saves the old id along
                // with the disabled flag.
                this.dialog.soundEnabled = false;
                break;
            case 2131296448:
                this.dialog.soundEnabled = true;
                // Id 0 marks the default option. The other buttons store nonzero ids.
                this.dialog.soundId = 0;
                break;
            case 2131296449:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099649;
                break;
            case 2131296450:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099650;
                break;
            case 2131296451:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099651;
                break;
            case 2131296452:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099652;
                break;
            case 2131296453:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099653;
                break;
            case 2131296454:
                this.dialog.soundEnabled = true;
                this.dialog.soundId = 2131099654;
                break;
        }

        // An unmatched id changes nothing, but the current choice still plays.
        this.dialog.playSound();
    }
}
