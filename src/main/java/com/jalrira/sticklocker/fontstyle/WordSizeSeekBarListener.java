/*
 * Handles the word-size slider. User drags set the activity's wordSizeScale and redraw the word
 * preview through updateWordStyle, together with the current wordText and wordStyle.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.WordPasswordLockView;

class WordSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    WordSizeSeekBarListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is divided by 100 as for the scale slider, but floored at
            // WordPasswordLockView.MIN_SCALE instead of a literal. For example, progress 80 gives
            // 0.8 unless that is below the minimum.
            this.owner.wordSizeScale = progress / 100.0f;
            if (this.owner.wordSizeScale < WordPasswordLockView.MIN_SCALE) {
                this.owner.wordSizeScale = WordPasswordLockView.MIN_SCALE;
            }
            this.owner.previewUpdater.updateWordStyle(this.owner.wordText, this.owner.wordStyle, this.owner.wordSizeScale);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    final LockStyleActivity owner;
}
