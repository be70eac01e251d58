/*
 * Applies a chosen sentence to a WordStickerView. It clears the container, stores the text in the
 * view and its settings, rebuilds the bitmap for the current style and reinitialises resources.
 */
package com.jalrira.sticklocker.view;

import com.jalrira.sticklocker.fontstyle.WordSelectListener;

class WordStickerSelectListener implements WordSelectListener {
    final WordStickerView stickerView;
    private final boolean refreshOnly;

    WordStickerSelectListener(WordStickerView wordStickerView, boolean refreshOnly) {
        stickerView = wordStickerView;
        this.refreshOnly = refreshOnly;
    }

    @Override
    public void onWordSelected(String sentence) {
        stickerView.container.removeAllViews();
        stickerView.text = sentence;
        stickerView.settings.text = stickerView.text;
        // Odd style indices give multiline text and even ones a single line; for example, 3 is
        // multiline and 0 is horizontal. A negative odd index gives -1 here and renders
        // horizontally.
        if (stickerView.styleIndex % 2 == 1) {
            stickerView.createMultilineTextBitmap();
        } else {
            stickerView.createHorizontalTextBitmap();
        }
        if (refreshOnly) {
            stickerView.initResources();
        } else {
            stickerView.center.x = (stickerView.settings.positionX + stickerView.bitmap.getWidth() / 2);
            stickerView.center.y = (stickerView.settings.positionY + stickerView.bitmap.getHeight() / 2);
            stickerView.angle = stickerView.settings.rotation;
            stickerView.initResources();
            stickerView.showToolbar();
        }
    }
}
