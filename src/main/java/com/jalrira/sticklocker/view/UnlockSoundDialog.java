/*
 * Lets the user pick an unlock sound. It loads the saved enabled flag and sound id from the app
 * config, checks the matching radio button, then gives three helper listeners access to its
 * soundEnabled and soundId fields. The group listener rewrites those fields and calls playSound to
 * preview them. The confirm listener writes them back to the config, and the cancel listener just
 * dismisses the dialog, leaving the config unchanged.
 */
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

public class UnlockSoundDialog extends AnimatedDialog {
    /**
     * Working copy of the selection. It is package-private so the helper listeners can read and
     * change it; only the confirm listener saves it.
     */
    boolean soundEnabled;
    int soundId;
    private RadioGroup soundGroup;
    private TextView cancelButton;
    private TextView confirmButton;
    private RadioButton offRadio;
    private RadioButton defaultRadio;
    private RadioButton baojianRadio;
    private RadioButton boliRadio;
    private RadioButton dingdongRadio;
    private RadioButton kaimenRadio;
    private RadioButton shuidi1Radio;
    private RadioButton shuidi2Radio;
    private RadioButton shuidi3Radio;
    private RadioButton shuidi4Radio;
    private RadioButton shuidi5Radio;

    public UnlockSoundDialog(Context context) {
        super(context);

        this.soundEnabled = LockApplication.getInstance().getConfig().isUnlockSoundEnabled();
        this.soundId = LockApplication.getInstance().getConfig().getUnlockSoundId();
        
        View view = LayoutInflater.from(this.context).inflate(R.layout.lock_sound_dialog, null);

        this.cancelButton = ((TextView) view.findViewById(R.id.btn_cancel));
        this.cancelButton.setOnClickListener(new UnlockSoundCancelListener(this));

        this.confirmButton = ((TextView) view.findViewById(R.id.btn_done));
        this.confirmButton.setOnClickListener(new UnlockSoundConfirmListener(this));
        // Radio ids and field names pair up as written here. For example, radio_sound_659 goes
        // into shuidi1Radio and radio_sound_655 into baojianRadio, and UnlockSoundGroupListener
        // uses the same pairing.
        this.offRadio = ((RadioButton) view.findViewById(R.id.radio_sound_off));
        this.defaultRadio = ((RadioButton) view.findViewById(R.id.radio_sound_default));
        this.shuidi1Radio = ((RadioButton) view.findViewById(R.id.radio_sound_659));
        this.shuidi2Radio = ((RadioButton) view.findViewById(R.id.radio_sound_660));
        this.shuidi3Radio = ((RadioButton) view.findViewById(R.id.radio_sound_661));
        this.shuidi4Radio = ((RadioButton) view.findViewById(R.id.radio_sound_662));
        this.shuidi5Radio = ((RadioButton) view.findViewById(R.id.radio_sound_663));
        this.boliRadio = ((RadioButton) view.findViewById(R.id.radio_sound_656));
        this.baojianRadio = ((RadioButton) view.findViewById(R.id.radio_sound_655));
        this.dingdongRadio = ((RadioButton) view.findViewById(R.id.radio_sound_657));
        this.kaimenRadio = ((RadioButton) view.findViewById(R.id.radio_sound_658));
        // A stored id of 0 maps to the default radio. An enabled id that matches none of the cases
        // checks nothing here.
        if (soundEnabled) {
            switch (soundId) {
                case 0:
                    defaultRadio.setChecked(true);
                    break;
                case R.raw.unlock_baojian:
                    baojianRadio.setChecked(true);
                    break;
                case R.raw.unlock_boli:
                    boliRadio.setChecked(true);
                    break;
                case R.raw.unlock_dingdong:
                    dingdongRadio.setChecked(true);
                    break;
                case R.raw.unlock_kaimen:
                    kaimenRadio.setChecked(true);
                    break;
                case R.raw.unlock_shuidi1:
                    shuidi1Radio.setChecked(true);
                    break;
                case R.raw.unlock_shuidi2:
                    shuidi2Radio.setChecked(true);
                    break;
                case R.raw.unlock_shuidi3:
                    shuidi3Radio.setChecked(true);
                    break;
                case R.raw.unlock_shuidi4:
                    shuidi4Radio.setChecked(true);
                    break;
                case R.raw.unlock_shuidi5:
                    shuidi5Radio.setChecked(true);
                    break;
            }
        } else {
            this.offRadio.setChecked(true);
        }
        // The change listener is attached only after the initial setChecked call. That call
        // therefore does not reach UnlockSoundGroupListener, and no preview plays when the dialog
        // opens.
        this.soundGroup = ((RadioGroup) view.findViewById(R.id.radio_group_sound));
        this.soundGroup.setOnCheckedChangeListener(new UnlockSoundGroupListener(this));
        this.setCentered(true);
        this.showView(view);
    }
    
    /**
     * Previews the current selection. Nothing plays when sound is disabled; id 0 plays the
     * platform unlock sound file by its path, and any other id is played as a raw resource.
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
