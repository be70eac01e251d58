package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.application.LockApplication;
import com.jalrira.sticklocker.base.AnimatedDialog;
import com.jalrira.sticklocker.fontstyle.SoundUtils;

/**
 * Dialog for picking the unlock sound. The choice lives in soundEnabled and soundId until confirm
 * writes them to the config.
 */
public class UnlockSoundDialog extends AnimatedDialog {
    boolean soundEnabled;
    int soundId;
    private RadioGroup soundGroup;
    private TextView cancelButton;
    private TextView confirmButton;
    private RadioButton offRadio;
    private RadioButton defaultRadio;
    private RadioButton radio655;
    private RadioButton radio656;
    private RadioButton radio657;
    private RadioButton radio658;
    private RadioButton radio659;
    private RadioButton radio660;
    private RadioButton radio661;
    private RadioButton radio662;
    private RadioButton radio663;

    public UnlockSoundDialog(Context context) {
        super(context);

        // Starting from the saved config means that cancelling leaves the config as it was.
        this.soundEnabled = LockApplication.getInstance().getConfig().isUnlockSoundEnabled();
        this.soundId = LockApplication.getInstance().getConfig().getUnlockSoundId();
        
        View view = LayoutInflater.from(this.context).inflate(R.layout.lock_sound_dialog, null);

        this.cancelButton = ((TextView) view.findViewById(R.id.btn_cancel));
        this.cancelButton.setOnClickListener(new UnlockSoundCancelListener(this));

        this.confirmButton = ((TextView) view.findViewById(R.id.btn_done));
        this.confirmButton.setOnClickListener(new UnlockSoundConfirmListener(this));
        this.offRadio = ((RadioButton) view.findViewById(R.id.radio_sound_off));
        this.defaultRadio = ((RadioButton) view.findViewById(R.id.radio_sound_default));
        this.radio659 = ((RadioButton) view.findViewById(R.id.radio_sound_659));
        this.radio660 = ((RadioButton) view.findViewById(R.id.radio_sound_660));
        this.radio661 = ((RadioButton) view.findViewById(R.id.radio_sound_661));
        this.radio662 = ((RadioButton) view.findViewById(R.id.radio_sound_662));
        this.radio663 = ((RadioButton) view.findViewById(R.id.radio_sound_663));
        this.radio656 = ((RadioButton) view.findViewById(R.id.radio_sound_656));
        this.radio655 = ((RadioButton) view.findViewById(R.id.radio_sound_655));
        this.radio657 = ((RadioButton) view.findViewById(R.id.radio_sound_657));
        this.radio658 = ((RadioButton) view.findViewById(R.id.radio_sound_658));
        // The saved choice is checked before the group listener is attached, so opening the dialog
        // does not play a preview.
        if (soundEnabled) {
            // Each id checked here must match the ids that UnlockSoundGroupListener stores. An
            // enabled id with no matching case leaves every button unchecked.
            switch (soundId) {
                case 0:
                    defaultRadio.setChecked(true);
                    break;
                case R.raw.unlock_baojian:
                    radio655.setChecked(true);
                    break;
                case R.raw.unlock_boli:
                    radio656.setChecked(true);
                    break;
                case R.raw.unlock_dingdong:
                    radio657.setChecked(true);
                    break;
                case R.raw.unlock_kaimen:
                    radio658.setChecked(true);
                    break;
                case R.raw.unlock_shuidi1:
                    radio659.setChecked(true);
                    break;
                case R.raw.unlock_shuidi2:
                    radio660.setChecked(true);
                    break;
                case R.raw.unlock_shuidi3:
                    radio661.setChecked(true);
                    break;
                case R.raw.unlock_shuidi4:
                    radio662.setChecked(true);
                    break;
                case R.raw.unlock_shuidi5:
                    radio663.setChecked(true);
                    break;
            }
        } else {
            // When sound is disabled, only "off" is checked, and the saved soundId is kept.
            this.offRadio.setChecked(true);
        }
        this.soundGroup = ((RadioGroup) view.findViewById(R.id.radio_group_sound));
        // The listener is attached only after the initial check, so it reacts only to changes the
        // user makes.
        this.soundGroup.setOnCheckedChangeListener(new UnlockSoundGroupListener(this));
        // Centering is set before showView.
        this.setCentered(true);
        this.showView(view);
    }
    
    /**
     * Previews the current choice and does nothing while sound is disabled. Id 0 plays the system
     * unlock file. Any other id is passed to playResource.
     */
    final void playSound() {
        if (soundEnabled) {
            if (soundId == 0) {
                SoundUtils.playFile(context, "/system/media/audio/ui/Unlock.ogg");
                return;
            }
            SoundUtils.playResource(context, soundId);
        }
    }
}
