/*
 * Feeds the shadow seek bar into the panel. Each progress change becomes the new shadowColor, is
 * reported with the current font and text colour, and unchecks every shadow circle because no
 * preset is selected any more.
 */
package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.SeekBarListener;

class ShadowColorSeekListener
  implements SeekBarListener
{
  final FontPanel panel;

  ShadowColorSeekListener(FontPanel fontPanel)
  {
    this.panel = fontPanel;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // The progress value is stored as the colour with no conversion, and fromUser is not checked.
    panel.shadowColor = progress;
    this.panel.listener.onStyleChanged(panel.fontPath, panel.textColor, panel.shadowColor);
    for (int i = 0; i < panel.shadowCircles.size(); ++i)
      ((ColorCircle)panel.shadowCircles.get(i)).setChecked(false);
  }

  @Override
  public void onStartTracking(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTracking(SeekBar seekBar)
  {
  }
}
