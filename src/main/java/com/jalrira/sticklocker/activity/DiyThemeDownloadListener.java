package com.jalrira.sticklocker.activity;

import com.jalrira.sticklocker.model.BaseStyle;
import com.jalrira.sticklocker.fontstyle.ThemeSelectListener;

class DiyThemeDownloadListener implements ThemeSelectListener {

    DiyThemeDownloadListener(DiyActivity diyactivity1) {
        this.activity = diyactivity1;
    }

    final DiyActivity activity;
    @Override
    public void onStyleReady(BaseStyle basestyle) {
        // Clear the container before applying, so nothing from the previous style stays beside the
        // new one.
        activity.themeContainer.removeAllViews();
        activity.themeView.addSticker(basestyle, true);
    }

}
