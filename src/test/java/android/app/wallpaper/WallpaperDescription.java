// Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
// method signatures, so on SDK 35 (whose android-all lacks it) WallpaperManager fails to load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
