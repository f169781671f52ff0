package android.app.wallpaper;

/**
 * Test-side stand-in for the API 36 class that Robolectric's ShadowWallpaperManager names in its
 * methods; the SDK 35 android-all lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
