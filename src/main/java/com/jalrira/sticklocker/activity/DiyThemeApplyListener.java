package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.fontstyle.ThemeSelectListener;

class DiyThemeApplyListener implements ThemeSelectListener {

    DiyThemeApplyListener(DiyActivity diyactivity1) {
        this.activity = diyactivity1;
    }

    final DiyActivity activity;
    @Override
    public void onStyleReady(BaseStyle basestyle) {
        // Empty the container first so views from the previous style do not stay beside the new
        // one.
        activity.themeContainer.removeAllViews();
        activity.themeView.addSticker(basestyle, true);
    }
}
