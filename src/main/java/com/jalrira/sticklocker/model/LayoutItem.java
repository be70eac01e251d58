package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

/**
 * The slide lock: its slider's pictures (frames: normal and over the target), where the slider
 * starts (sliderX, sliderY) and the top-left of its target (targetX, targetY). These, margin,
 * padding, spacing and offset are plain ints with no range checks.
 */
public class LayoutItem extends ThemeBase {
    /**
     * enabled starts false, so the item stays off until setEnabled(true).
     */
    private boolean enabled;
    /**
     * Two empty slots by default; setFrames swaps in the caller's array, any length.
     */
    private Bitmap[] frames = new Bitmap[2];
    private int targetY;
    private int targetX;
    private int sliderX;
    private int sliderY;
    private int margin;
    private int offset;
    private int padding;
    private int spacing;

    public void setFrames(Bitmap[] frames) {
        this.frames = frames;
    }

    /**
     * @return enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSliderX(int sliderX) {
        this.sliderX = sliderX;
    }


    public void setSliderY(int sliderY) {
        this.sliderY = sliderY;
    }

    public void setTargetX(int targetX) {
        this.targetX = targetX;
    }


    /**
     * @return sliderX
     */
    public int getSliderX() {
        return sliderX;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    /**
     * @return sliderY
     */
    public int getSliderY() {
        return sliderY;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * @return targetX
     */
    public int getTargetX() {
        return targetX;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * @return targetY
     */
    public int getTargetY() {
        return targetY;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * @return padding
     */
    public int getPadding() {
        return padding;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * @return margin
     */
    public int getMargin() {
        return margin;
    }

    /**
     * @return spacing
     */
    public int getSpacing() {
        return spacing;
    }

    /**
     * @return offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * @return frames
     */
    public Bitmap[] getFrames() {
        return frames;
    }
}
