package scroll.helper;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout's SimpleBoundaryDecider, as scroll/translate/ViewTranslator asks it: whether a
 * pull at the content's edge may start.
 */
public class ScrollChecker {
    /** The content is at its end, so a pull up may load more. */
    public boolean canScrollUp(View content) {
        return !content.canScrollVertically(1);
    }

    /** The content is at its top, so a pull down may refresh. */
    public boolean canScrollDown(View content) {
        return !content.canScrollVertically(-1);
    }
}
