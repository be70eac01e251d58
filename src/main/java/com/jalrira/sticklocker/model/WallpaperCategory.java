/*
 * Holds one category as given to the constructor and never changed afterwards.
 */
package com.jalrira.sticklocker.model;

/**
 * One wallpaper category of the content server: its id, title and thumbnail URL.
 */
public class WallpaperCategory {
    /**
     * All three are final and set only in the constructor; a null argument is kept as given, and
     * no getter checks it.
     */
    private final String id;
    private final String title;
    private final String thumbnailUrl;

    public WallpaperCategory(String id, String title, String thumbnailUrl) {
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
