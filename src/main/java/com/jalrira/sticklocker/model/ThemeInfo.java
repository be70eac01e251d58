/*
 * Holds a theme's name, folder path and preview path as plain strings, each null until set; the
 * setters store values as given, so nothing checks that either path exists.
 */
package com.jalrira.sticklocker.model;

public class ThemeInfo {

    private String name;
    private String path;
    private String previewPath;
    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return path
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * @return previewPath
     */
    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }
}
