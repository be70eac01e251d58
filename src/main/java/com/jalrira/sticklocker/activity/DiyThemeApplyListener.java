/*
 * Theme callback used when a style is applied: it empties the theme container and adds the ready
 * style as a sticker on the theme view.
 */
package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.fontstyle.ThemeSelectListener;

class DiyThemeApplyListener implements ThemeSelectListener {

    DiyThemeApplyListener(DiyActivity activity) {
        this.activity = activity;
    }

    final DiyActivity activity;
    @Override
    public void onStyleReady(BaseStyle style) {
        activity.themeContainer.removeAllViews();
        activity.themeView.addSticker(style, true);
    }
}
