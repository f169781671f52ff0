/* Stand-in for SmartRefreshLayout's RefreshLayout (the served builds need the old support library): the members the app calls. */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
