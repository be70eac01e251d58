/*
 * Single-method callback reporting font path, text colour and shadow colour together.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Called on every style change; fontpath is null when no font is chosen.
 */
public  interface FontPanelStyleListener
{
  public abstract void onStyleChanged(String fontpath, int textColor, int shadowColor);
}
