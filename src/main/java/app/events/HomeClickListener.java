/*
 * Handles clicks for home and list screens, choosing one of four actions by an id fixed at
 * construction and casting the stored target to the type that action needs. Two ids close the
 * category or search-result screen. One opens the category screen from the home header with
 * list_category set to -1001, and one opens the billing screen from the main screen. Both
 * launching actions go through startActivitySafely and then record an analytics event; ids without
 * a case do nothing.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.billing.BillingActivity;
import com.torvalia.wallpaper.ui.WallpaperCategoryActivity;
import com.torvalia.wallpaper.ui.home.HomeHeaderView;
import com.torvalia.wallpaper.ui.search.SearchResultActivity;
import com.melrenia.rtb.ad.view.base.BaseNativeView;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.support.EventTracker;

public final class HomeClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Typed as KeyEvent.Callback, which activities and views both implement, so one field can hold
     * either; each case casts it.
     */
    public final KeyEvent.Callback target;

    public HomeClickListener(KeyEvent.Callback callback, int actionId) {
        this.actionId = actionId;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 1: {
                Activity activity = (WallpaperCategoryActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                HomeHeaderView headerView = (HomeHeaderView) this.target;
                Intrinsics.checkNotNullParameter(headerView, "this$0");
                // A view has no startActivity of its own, so the header's context both builds and
                // launches the intent.
                Intent intent = new Intent(headerView.getContext(), WallpaperCategoryActivity.class);
                intent.putExtra("list_category", -1001);
                startActivitySafely(headerView.getContext(), intent);
                // Tracking runs after the launch call returns; if startActivity throws, no event
                // is logged.
                EventTracker.trackEvent("home_type_recent_update_click");
                return;
            }
            case 3: {
                Activity activity = (SearchResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            // Case 0 comes last in the switch, but case order does not affect which branch runs.
            case 0: {
                MainActivityB activity = (MainActivityB) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                startActivitySafely(activity, new Intent(activity, BillingActivity.class));
                EventTracker.trackEvent("pager_b_left_vip");
                return;
            }

            default:
                return;
        }
    }

    // Logs the call for SafeDK and skips a null intent.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
