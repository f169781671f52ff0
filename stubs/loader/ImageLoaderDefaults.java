package loader;

/**
 * Stand-in for Glide's media-store file service (package-private in Glide), which
 * app/media/provider/ThumbnailStreamOpener creates once when it loads; none of its members is called.
 */
public final class ImageLoaderDefaults {
}
