package scroll.util;

import android.graphics.PointF;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

/** Stand-in for SmartRefreshLayout's SmartUtil, the members scroll/translate/ViewTranslator calls. */
public final class DensityUtils {
    /**
     * Whether the point (x, y) in group's coordinates lies in its child; if so, offset gets what turns group's
     * coordinates into the child's.
     */
    public static boolean isTouchPointInView(View group, View child, float x, float y, PointF offset) {
        float dx = group.getScrollX() - child.getLeft() - child.getTranslationX();
        float dy = group.getScrollY() - child.getTop() - child.getTranslationY();
        boolean inside = x + dx >= 0 && y + dy >= 0 && x + dx < child.getWidth() && y + dy < child.getHeight();
        if (inside) offset.set(dx, dy);
        return inside;
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }
}
