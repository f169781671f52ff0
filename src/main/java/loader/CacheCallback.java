package loader;

/**
 * Told about the bitmap cache; util.bitmap.CounterHolder keeps the one in use.
 */
public interface CacheCallback {
}
