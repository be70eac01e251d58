/*
 * Applies alpha and scale changes reported by a sticker listener to an ImageStickerView, touching
 * the view only for values that changed.
 */
package com.jalrira.sticklocker.view;

import com.jalrira.sticklocker.fontstyle.ImageStickerListener;

class ImageStickerCallback implements ImageStickerListener {

    final ImageStickerView view;

    ImageStickerCallback(ImageStickerView view) {
        this.view = view;
    }

    @Override
    public void onScaleAlphaChange(float scale, int alpha) {
        // Alpha is kept on both the paint and stickerInfo, so the next comparison sees the value
        // just drawn. Scale changes go through applyScale instead.
        if (alpha != view.stickerInfo.alpha) {
            view.paint.setAlpha(alpha);
            view.stickerInfo.alpha = alpha;
            view.invalidate();
        }
        if (view.scale != scale) {
            view.scale = scale;
            view.applyScale();
        }
    }
}
