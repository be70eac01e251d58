package com.jalrira.sticklocker.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A theme: its background picture path, lock, colour, enabled flag (the theme in use), size,
 * stickers, preview bitmap and preview picture path, time and folder path. All start at zero, false
 * or null except color.
 */
public class ThemeConfig {
    private String backgroundPath;
    private ThemeBase lock;
    /**
     * The default color has alpha byte ff, so it is fully opaque.
     */
    private int color = 0xff00b7ee;
    private boolean enabled;
    private int height;
    /**
     * Raw ArrayList, so element types are unchecked. setStickers keeps the caller's list, not a copy.
     */
    private ArrayList stickers;
    private Bitmap preview;
    private String previewPath;
    /**
     * time is a long that is stored and returned as is; nothing here fixes its unit.
     */
    private long time;
    private String path;
    private int width;

    /**
     * @return color
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    public void setLock(ThemeBase lock) {
        this.lock = lock;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public void setStickers(ArrayList stickers) {
        this.stickers = stickers;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return time
     */
    public long getTime() {
        return time;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return preview
     */
    public Bitmap getPreview() {
        return preview;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    /**
     * @return width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @return enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return backgroundPath
     */
    public String getBackgroundPath() {
        return backgroundPath;
    }

    /**
     * @return path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return stickers
     */
    public ArrayList getStickers() {
        return stickers;
    }

    /**
     * @return lock
     */
    public ThemeBase getLock() {
        return lock;
    }

    /**
     * @return previewPath
     */
    public String getPreviewPath() {
        return previewPath;
    }
}
