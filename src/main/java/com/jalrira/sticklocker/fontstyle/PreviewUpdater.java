/*
 * Contract the style sliders call to redraw the lock preview from current values.
 */
package com.jalrira.sticklocker.fontstyle;

public interface PreviewUpdater {
    void updatePreview(String imagePath, float scale, int color, int alpha, int size);

    void updateWordStyle(String text, int style, float scale);
}
