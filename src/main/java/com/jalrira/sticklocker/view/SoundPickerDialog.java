/*
 * Dialog for choosing the lock sound. When built, it reads from the application config whether the
 * sound is enabled and which sound id is set. It then checks the matching radio button, or the off
 * button when the sound is disabled. The radio group and the cancel and confirm buttons each get
 * their own listener class. playSound plays whatever soundEnabled and soundId hold at the time of
 * the call.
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

public class SoundPickerDialog extends AnimatedDialog {

    /**
     * Field initialisers run before the constructor body, so these config values are ready for the
     * switch below; they are read once per dialog.
     */
    boolean soundEnabled = LockApplication.getInstance().getConfig().isLockSoundEnabled();
    int soundId = LockApplication.getInstance().getConfig().getLockSoundId();
    private TextView cancelButton;
    private TextView confirmButton;
    private RadioButton offRadio;
    private RadioButton defaultRadio;
    private RadioButton soundRadio1;
    private RadioButton soundRadio2;
    private RadioButton soundRadio3;
    private RadioButton soundRadio4;
    private RadioButton soundRadio5;
    private RadioButton soundRadio6;
    private RadioGroup soundGroup;

    public SoundPickerDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.sound_picker,
                null);

        cancelButton = (TextView) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new LockSoundCancelListener(this));

        confirmButton = (TextView) view.findViewById(R.id.ok);
        confirmButton.setOnClickListener(new LockSoundConfirmListener(this));
        offRadio = (RadioButton) view.findViewById(R.id.radiobutton_null);
        defaultRadio = (RadioButton) view.findViewById(R.id.radiobutton_system);
        soundRadio1 = (RadioButton) view.findViewById(R.id.radiobutton_lock1);
        soundRadio2 = (RadioButton) view.findViewById(R.id.radiobutton_lock2);
        soundRadio3 = (RadioButton) view.findViewById(R.id.radiobutton_lock3);
        soundRadio4 = (RadioButton) view.findViewById(R.id.radiobutton_lock4);
        soundRadio5 = (RadioButton) view.findViewById(R.id.radiobutton_lock5);
        soundRadio6 = (RadioButton) view.findViewById(R.id.radiobutton_iphone);

        // Id 0 is the system sound and other ids are raw resource ids; an id that matches no case
        // leaves every radio button unchecked.
        if (soundEnabled) {
            switch (soundId) {
                case 0:
                    defaultRadio.setChecked(true);
                    break;
                case R.raw.lock_1:
                    soundRadio1.setChecked(true);
                    break;
                case R.raw.lock_2:
                    soundRadio2.setChecked(true);
                    break;
                case R.raw.lock_3:
                    soundRadio3.setChecked(true);
                    break;
                case R.raw.lock_4:
                    soundRadio4.setChecked(true);
                    break;
                case R.raw.lock_5:
                    soundRadio5.setChecked(true);
                    break;
                case R.raw.lock_iphone:
                    soundRadio6.setChecked(true);
                    break;

            }
        } else {
            offRadio.setChecked(true);
        }

        soundGroup = (RadioGroup) view.findViewById(R.id.sound_group);
        // The change listener is attached only after the saved choice is checked, so that initial
        // check does not reach it.
        soundGroup.setOnCheckedChangeListener(new LockSoundGroupListener(this));

        setCentered(true);

        showView(view);

    }

    final void playSound() {
        if (soundEnabled) {
            if (soundId == 0) {
                // Id 0 plays the platform lock sound by file path, and any other id is played as a
                // raw resource. Nothing plays while the sound is disabled.
                SoundUtils.playFile(context, "/system/media/audio/ui/Lock.ogg");
            } else {
                SoundUtils.playResource(context, soundId);
            }
        }
    }

}
