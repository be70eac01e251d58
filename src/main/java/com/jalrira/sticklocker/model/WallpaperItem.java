/*
 * Holds one wallpaper's two image URLs, fixed at construction.
 */
package com.jalrira.sticklocker.model;

/**
 * One wallpaper of a category: the image shown in the list (its thumbnail) and the full image.
 */
public class WallpaperItem {
    /**
     * Both are final; a null or empty URL is kept as given.
     */
    private final String imageUrl;
    private final String fullImageUrl;

    public WallpaperItem(String imageUrl, String fullImageUrl) {
        this.imageUrl = imageUrl;
        this.fullImageUrl = fullImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }
}
