/* Stand-in for SmartRefreshLayout's RefreshFooter: a view shown below the content while more loads. */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
