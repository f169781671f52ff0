/*
 * Stand-in for SmartRefreshLayout (com.scwang.smart:refresh-layout-kernel; the served builds need the old
 * support library): a frame around one content view. Pulling down at the top refreshes; pulling up at the
 * bottom, or scrolling the content to its end, loads more while load more is enabled. The header and
 * footer show while a refresh or a load runs, until finishRefresh / finishLoadMore; the footer is told that
 * it loads and, when done, shows its finished state for as long as it asks.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private RefreshFooter footer;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1)) autoLoadMore();
            });
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = place(header, refreshHeader.getView(), Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        place(footer == null ? null : footer.getView(), refreshFooter.getView(), Gravity.BOTTOM);
        footer = refreshFooter;
        return this;
    }

    private View place(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Starts a refresh as a pull down does. */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a pull up at the end does. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || refreshing || loadMoreListener == null) return false;
        loading = true;
        if (footer != null) {
            removeCallbacks(hideFooter);
            footer.getView().setVisibility(VISIBLE);
            footer.onStateChanged(this, RefreshState.None, RefreshState.Loading);
        }
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (loading && footer != null) postDelayed(hideFooter, footer.onFinish(this, success));
        loading = false;
        return this;
    }

    private final Runnable hideFooter = () -> footer.getView().setVisibility(GONE);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (pulled(dy)) {
                if (dy > 0) autoRefresh(); else autoLoadMore();
            }
        }
        return true;
    }

    /** A pull of a fifth of the height that the content can't follow. */
    private boolean pulled(float dy) {
        View content = getChildAt(0);
        float min = getHeight() / 5f;
        if (content == null || Math.abs(dy) < min) return false;
        return dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
    }

    /** The footers' way to the layout. */
    public class RefreshKernelImpl {
        public void requestDrawBackgroundFor(RefreshFooter footer, int color) {
            footer.getView().setBackgroundColor(color);
        }
    }
}
