/*
 * OverlayFactory calls it with a cache key of the form lock<type>://<drawable id>.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Takes a picture chosen for a lock cell: url is its key in the image cache.
 */
public interface ImageLoadCallback {
    void loadImage(String url);
}
