package com.umeng.comm.core.constants;

/** Replacement of the community SDK's constants (not served). */
public final class Constants {
    /** Items per page. */
    public static final int COUNT = 20;
    /** Largest size of a picture sent with a feed, and its largest JPEG size in bytes. */
    public static final int BITMAP_WIDTH = 720;
    public static final int BITMAP_HEIGHT = 1280;
    public static final int BITMAP_BYTES_LIMIT = 300 * 1024;

    private Constants() {
    }
}
