package loader;

/**
 * Told about loaded bitmaps; util.bitmap.CounterHolder keeps the one in use.
 */
public interface BitmapCallback {
}
