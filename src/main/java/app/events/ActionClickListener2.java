/*
 * Routes a view click to one of seven actions chosen by an id fixed at construction, casting the
 * shared target to the type that action expects. The actions open a policy or store page, run a
 * share dialog's callback and dismiss it, finish a list or search screen, pass a detail screen's
 * view model to the favorite-click handler, or dismiss a popup. A target of the wrong type makes
 * the cast throw ClassCastException, so each id must be paired with the matching object. Ids
 * without a case do nothing.
 */
package app.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.torvalia.wallpaper.IntentUtil;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;
import com.torvalia.wallpaper.ui.search.SearchActivity;
import com.melrenia.rtb.vast3.VASTPlayer;
import com.safedk.android.utils.Logger;

import wallpaper.detail.BaseWallpaperDetailActivity;
import wallpaper.detail.BaseWallpaperDetailViewModel;

import reward.ShareDialogHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.list.DbListActivity;

import app.wallpaper.support.EventTracker;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The object the selected action works on; its runtime type depends on actionId.
     */
    public final Object target;
    /**
     * Selects the case in onClick; values outside 0 to 6 reach default and do nothing.
     */
    public final int actionId;

    public ActionClickListener2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0: {
                IntentUtil.openPrivacyPolicy((Activity) this.target);
                return;
            }

            case 1: {
                IntentUtil.openStorePage((MainActivityB) this.target);
                return;
            }

            case 2: {
                ShareDialogHolder dialogHolder = (ShareDialogHolder) this.target;
                // Throws if the holder is null, before any event is tracked.
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                EventTracker.trackEvent("play_set_cost_click");
                // The callback is optional; when it is absent, the dialog is still dismissed after
                // tracking.
                Function1 callback = dialogHolder.callback;
                if (callback != null) {
                    // The callback gets the holder's diamondOption before dismissal, so it runs
                    // while the dialog is still showing.
                    callback.invoke(dialogHolder.diamondOption);
                }
                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }

            case 3: {
                Activity activity = (DbListActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }

            case 4: {
                LiveWallpaperDetailActivity activity = (LiveWallpaperDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseWallpaperDetailViewModel viewModel = activity.viewModel;
                // An unset viewModel throws instead of passing null on; the throw null after it is
                // never reached and only ends the branch for the compiler.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                BaseWallpaperDetailActivity.onFavoriteClick(viewModel);
                return;
            }

            case 5: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                return;
            }

            case 6: {
                Activity activity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Gives the calling screen a cancelled result before this one closes.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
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
