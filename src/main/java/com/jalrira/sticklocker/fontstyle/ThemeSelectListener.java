/*
 * Declares the single callback through which the DIY editor's panels hand a chosen sticker to the
 * editor.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.model.BaseStyle;

/**
 * Takes a sticker chosen in a panel of the DIY editor. The editor's apply, download and select
 * listeners all take choices through this one type.
 */
public interface ThemeSelectListener {
    void onStyleReady(BaseStyle style);
}
