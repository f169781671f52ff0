package scroll.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshContent, the type of scroll/translate/ViewTranslator (the content
 * that a pull moves); none of its members is called through it.
 */
public interface ViewOffsetCallback {
}
