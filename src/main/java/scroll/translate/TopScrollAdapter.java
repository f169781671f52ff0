/*
 * Wraps a view in ViewScrollHelper and declares it a RefreshFooter, adding no code.
 */
package scroll.translate;

import android.view.View;

import scroll.helper.ViewScrollHelper;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public final class TopScrollAdapter extends ViewScrollHelper implements RefreshFooter {
    public TopScrollAdapter(View view) {
        super(view);
    }
}
