/*
 * Handles the colour slider. Every progress change, whether from the user or from code, is stored
 * as the activity's colorValue. The preview is then redrawn from all five current style values,
 * and every preset colour circle is unchecked so none stays marked once the slider sets the
 * colour.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.SeekBarListener;

class ColorSeekBarListener implements SeekBarListener {
    ColorSeekBarListener(LockStyleActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onStartTracking(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.owner.colorValue = progress;
        this.owner.previewUpdater.updatePreview(this.owner.currentImagePath, this.owner.scaleFactor, this.owner.colorValue, this.owner.alphaValue, this.owner.sizeValue);

        for(int i = 0; i < this.owner.colorCircles.size(); ++i) {
            ((ColorCircle)this.owner.colorCircles.get(i)).setChecked(false);
        }

    }

    @Override
    public void onStopTracking(SeekBar seekBar) {
    }

    final LockStyleActivity owner;
}
