package scroll.helper;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Stand-in for SmartRefreshLayout's SimpleComponent, the base of scroll/translate's wrappers: a plain view used as
 * a header or footer (RefreshHeader, RefreshFooter of stubs/com/scwang), which follows no state.
 */
public class ViewScrollHelper {
    protected final View view;

    public ViewScrollHelper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
