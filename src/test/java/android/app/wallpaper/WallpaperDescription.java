package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class,
 * which the SDK 35 runtime used here lacks, so WallpaperManager could not load. Never created.
 */
public final class WallpaperDescription {
}
