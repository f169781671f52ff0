/* Stand-in for SmartRefreshLayout's RefreshHeader: a view shown above the content while it refreshes. */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
