package loader;

/**
 * Gives a Context; util.bitmap.ContextHolder is the one that holds it.
 */
public interface ContextProvider {
}
