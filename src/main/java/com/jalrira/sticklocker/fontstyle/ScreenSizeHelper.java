/*
 * Buckets the screen width from ScreenUtils into a ScreenSize: 1080 or more is big, 640 to 1079
 * normal, anything narrower small; e.g. 720 gives normal.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;

public class ScreenSizeHelper
{
  private Context context;

  public ScreenSizeHelper(Context context)
  {
    this.context = context;
  }

  public ScreenSize getScreenSize()
  {
    int screenWidth = ScreenUtils.getScreenWidth(this.context);
    ScreenSize size;

    if (screenWidth >= 1080) {
      size = ScreenSize.big;
    } else if (screenWidth >= 640) {
      size = ScreenSize.normal;
    } else {
      size = ScreenSize.small;
    }

    return size;
  }
}
