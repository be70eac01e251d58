/*
 * Three width buckets, smallest first, returned by ScreenSizeHelper.getScreenSize.
 */
package com.jalrira.sticklocker.fontstyle;

public enum ScreenSize
{
  small, normal, big;
}
