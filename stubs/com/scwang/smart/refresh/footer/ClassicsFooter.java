/* Stand-in for SmartRefreshLayout's ClassicsFooter: a line of text shown while more content loads. */
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setText("Loading...");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    @Override
    public View getView() {
        return this;
    }
}
