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
        // The old text views are cleared before the new bitmap is built.
        stickerView.wordContainer.removeAllViews();
        stickerView.sentence = sentence;
        stickerView.stickerInfo.text = stickerView.sentence;
        // Odd styles get multi-line text and even styles a single line. A negative odd index gives
        // -1 here and so goes horizontal.
        if (stickerView.styleIndex % 2 == 1) {
            stickerView.createMultilineTextBitmap();
        } else {
            stickerView.createHorizontalTextBitmap();
        }
        if (refreshOnly) {
            stickerView.refreshSticker();
        } else {
            // The center uses half of the newly built image, so this must come after the bitmap is
            // created.
            stickerView.centerPoint.x = (stickerView.stickerInfo.positionX + stickerView.stickerImage.getWidth() / 2);
            stickerView.centerPoint.y = (stickerView.stickerInfo.positionY + stickerView.stickerImage.getHeight() / 2);
            stickerView.stickerRotation = stickerView.stickerInfo.rotation;
            stickerView.refreshSticker();
            stickerView.showToolbar();
        }
    }
}
