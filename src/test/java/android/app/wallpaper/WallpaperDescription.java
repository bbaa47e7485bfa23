// Stand-in for the API 36 class android.app.wallpaper.WallpaperDescription, missing from the sdk 35
// android-all jar: Robolectric 4.18.1's ShadowWallpaperManager names it in a method signature, so
// WallpaperManager cannot load under sdk 35 without it. Test class path only.
package android.app.wallpaper;

/**
 * Final and empty: it has no members, so code that names the type can load it but gets no
 * behaviour from it.
 */
public final class WallpaperDescription {
}
