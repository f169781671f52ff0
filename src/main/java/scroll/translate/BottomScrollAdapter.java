/*
 * Wraps a view in ViewScrollHelper and marks it BottomScrollable, adding no behavior.
 */
package scroll.translate;

import android.view.View;

import scroll.helper.ViewScrollHelper;
import scroll.refresh.BottomScrollable;

public final class BottomScrollAdapter extends ViewScrollHelper implements BottomScrollable {
    public BottomScrollAdapter(View view) {
        super(view);
    }
}
