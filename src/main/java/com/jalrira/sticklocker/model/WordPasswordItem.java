/*
 * Holds the word password lock's key words and their display settings.
 */
package com.jalrira.sticklocker.model;

/**
 * The word password lock: twelve words shown on its keys (key i enters the same character as
 * picture key i), their style and their size scale.
 */
public class WordPasswordItem extends ThemeBase {
    /**
     * Made once with twelve null slots and with no setter; callers fill the words through the
     * array getWords returns.
     */
    private String[] words = new String[12];
    private int style;
    /**
     * 1.0 is the words' normal size.
     */
    private float scale = 1.0f;

    public String[] getWords() {
        return words;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
