/*
 * Shifts a content view and optional header and footer views vertically by an offset, and finds
 * which child under a touch point should take scrolling. It also reports whether the target can
 * scroll and animates scrolling of scrollView: prepareScroll sets the start value, and each
 * animator frame scrolls by the change since the last one.
 */
package scroll.translate;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import scroll.api.ViewOffsetCallback;
import scroll.helper.ScrollChecker;
import scroll.util.DensityUtils;

public final class ViewTranslator implements ViewOffsetCallback, ValueAnimator.AnimatorUpdateListener {
    public View scrollView;
    public View footerView;
    public View headerView;
    public int lastScrollY = 0;
    public View contentView /*The view was translated*/, targetView/*the target scroll view*/;
    public ScrollChecker scrollChecker = new ScrollChecker();
    /**
     * Note the crossing: bottomEnabled gates canScrollUp, and topEnabled gates canScrollDown.
     */
    public boolean topEnabled=true,bottomEnabled=true;

    public ViewTranslator(View targetView) {
        this.scrollView = targetView;
        this.contentView = targetView;
        this.targetView = targetView;
    }

    /**
     * Checks children from last to first, so the topmost child wins. A scrollable non-ViewPager
     * hit is returned; any other hit is searched with the point shifted into its coordinates and
     * back, yielding defaultView if nothing inside matches.
     */
    public static View findTargetView(View childView, PointF touchPoint, View defaultView) {
        if (childView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) childView;
            final PointF offset = new PointF();
            for (int i = group.getChildCount(); i > 0; ) {
                childView = group.getChildAt(--i);
                if (DensityUtils.isTouchPointInView(group, childView, touchPoint.x, touchPoint.y, offset)) {
                    if ((childView instanceof ViewPager) || !DensityUtils.isScrollableView(childView)) {
                        touchPoint.offset(offset.x, offset.y);
                        childView = ViewTranslator.findTargetView(childView, touchPoint, defaultView);
                        touchPoint.offset(-offset.x, -offset.y);
                    }
                    return childView;
                }
            }
        }
        return defaultView;
    }

    public final boolean canScrollUp() {
        return bottomEnabled && scrollChecker.canScrollUp(targetView);
    }

    public final boolean canScrollDown() {
        return topEnabled && scrollChecker.canScrollDown(targetView);
    }

    /**
     * An id of -1 skips that child. Example: offset 30 with the top child found gives that child
     * 30, contentView 0, header 30 and footer 0. If neither child moves, contentView takes the
     * offset.
     */
    public final void translateViews(int offset, int topViewId, int bottomViewId) {
        boolean translated = false;
        if (topViewId != -1) {
            final View child = contentView.findViewById(topViewId);
            if (child != null) {
                if (offset > 0) {
                    translated = true;
                    child.setTranslationY(offset);
                } else if (child.getTranslationY() > 0)
                    child.setTranslationY(0);
            }
        }
        if (bottomViewId != -1) {
            final View child = contentView.findViewById(bottomViewId);
            if (child != null) {
                if (offset < 0) {
                    translated = true;
                    child.setTranslationY(offset);
                } else if (child.getTranslationY() < 0)
                    child.setTranslationY(0);
            }
        }
        if (!translated)
            contentView.setTranslationY(offset);
        else
            contentView.setTranslationY(0);

        if (null != headerView)
            headerView.setTranslationY(Math.max(0, offset));
        if (null != footerView)
            footerView.setTranslationY(Math.min(0, offset));
    }

    /**
     * Needs content below for a negative scrollY and content above for a positive one. On success
     * it stores the start value and returns this; otherwise it returns null.
     */
    public final ViewTranslator prepareScroll(int scrollY) {
        if (null != scrollView && 0 != scrollY && ((scrollY < 0 && scrollView.canScrollVertically(1))
                || (scrollY > 0 && scrollView.canScrollVertically(-1)))) {
            this.lastScrollY = scrollY;
            return this;
        }
        return null;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int value = (int) animation.getAnimatedValue();
        try {
            // Example: lastScrollY 100, value 130 and scaleY 1 scroll by 30.
            float diff = (value - lastScrollY) * scrollView.getScaleY();
            if (scrollView instanceof AbsListView)
                ((AbsListView) scrollView).scrollListBy((int) diff);
            else
                scrollView.scrollBy(0, (int) diff);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Advances even after a failure, so the next frame scrolls only its own change.
        lastScrollY = value;
    }

}
