/* Stand-in for SmartRefreshLayout's RefreshFooter: a view shown below the content while more loads. */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** Returns how long the finished state stays shown, in ms. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    boolean setNoMoreData(boolean noMoreData);
}
