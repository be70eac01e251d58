package com.jalrira.sticklocker.fontstyle;

import android.widget.SeekBar;

import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.SeekBarListener;

class TextColorSeekListener
  implements SeekBarListener
{
  final FontPanel panel;

  TextColorSeekListener(FontPanel fontPanel)
  {
    this.panel = fontPanel;
  }

  /**
   * The seek-bar progress is used directly as the text colour. Every preset circle is unchecked
   * because a custom colour matches none of them.
   */
  @Override
  public void onProgressChanged(SeekBar skSeekBar, int progress, boolean fromUser) {
    panel.x = progress;

    this.panel.listener.onStyleChanged(panel.fontPath, panel.x, panel.y);
    for (int i = 0; i < panel.colorCircles.size(); ++i) {
      ((ColorCircle)panel.colorCircles.get(i)).setChecked(false);
    }
  }

  @Override
  public void onStartTracking(SeekBar skSeekBar)
  {
  }

  @Override
  public void onStopTracking(SeekBar skSeekBar)
  {
  }
}
