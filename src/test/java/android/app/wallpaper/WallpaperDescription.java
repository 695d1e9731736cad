package android.app.wallpaper;

/**
 * Stand-in for a class of Android 16 that Robolectric's wallpaper shadow names in its methods;
 * the SDK 35 runtime lacks it, and WallpaperManager cannot load there without it.
 */
public final class WallpaperDescription {
}
