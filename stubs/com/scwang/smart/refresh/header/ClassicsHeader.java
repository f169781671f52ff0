/* Stand-in for SmartRefreshLayout's ClassicsHeader: a line of text shown while the content refreshes. */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        setText("Refreshing...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    @Override
    public View getView() {
        return this;
    }
}
