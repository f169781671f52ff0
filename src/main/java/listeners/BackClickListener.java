/*
 * One listener serves two buttons, chosen by kind. Kind 1 finishes the ExitActivity; every other
 * kind opens the store page from MainActivity and logs a rate click.
 */
package listeners;

import android.view.View;

import com.torvalia.wallpaper.ExitActivity;
import com.torvalia.wallpaper.IntentUtil;
import com.torvalia.wallpaper.MainActivity;

import app.wallpaper.support.EventTracker;

public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * target must have the type the kind expects, or onClick throws ClassCastException.
     */
    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // the exit screen's back: stay in the app
                ((ExitActivity) target).finish();
                return;
            default:
                // pager A's rate entry
                IntentUtil.openStorePage((MainActivity) target);
                EventTracker.trackEvent("left_menu_rate_click");
                return;
        }
    }
}
