/*
 * Handles the scale slider. User drags turn progress into the activity's scaleFactor and redraw
 * the preview; progress set from code is ignored.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

class ScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    ScaleSeekBarListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is divided by 100 and floored at 0.6. For example, progress 45 gives 0.45,
            // raised to 0.6, while progress 150 gives 1.5 unchanged.
            this.owner.scaleFactor = progress / 100.0f;
            if (this.owner.scaleFactor < 0.6f) {
                this.owner.scaleFactor = 0.6f;
            }
            this.owner.previewUpdater.updatePreview(this.owner.currentImagePath, this.owner.scaleFactor, this.owner.colorValue, this.owner.alphaValue, this.owner.sizeValue);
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
