/*
 * Serves as one click listener for many screens. The variant chosen at construction picks which
 * handler runs, and target is cast to the type that handler expects. Handlers finish an activity
 * with a result, open feedback or share choosers through the logging start helper, record a share
 * and close its dialog, delegate to a list screen, show a reset confirmation dialog, scroll a list
 * to its top, or dismiss a dialog. Late-initialized fields on the target throw if they are read
 * before they are set.
 */
package app.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import app.databinding.RefreshListBaseBinding;

import cn.phonor.ctsfjdtbzjx.R;

import com.torvalia.wallpaper.ExitActivity;
import com.torvalia.wallpaper.MainActivity;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.MvsApp;
import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;
import com.melrenia.rtb.ad._native.DefaultNativeView;
import com.melrenia.rtb.vast3.VASTPlayer;
import com.safedk.android.utils.Logger;


import app.wallpaper.support.EventTracker;
import app.wallpaper.support.PrefsHelper;
import app.wallpaper.list.DbListActivity;
import listing.ListFragment;
import wallpaper.detail.BaseWallpaperDetailViewModel;
import wallpaper.detail.CancelClickListener;
import wallpaper.detail.ResetWallpaperClickListener;
import reward.ShareDialogHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which click handler runs for the wrapped target.
    public final int variant;
    /**
     * The handler acts on this object. It must be of the type that variant's case casts to, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    public MenuClickListener(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // A variant without its own case, such as 8, returns without doing anything.
        switch (this.variant) {
            case 0:
                ExitActivity exitActivity = (ExitActivity) this.target;
                Intrinsics.checkNotNullParameter(exitActivity, "this$0");
                // The result is set before finish so that the calling activity receives RESULT_OK
                // when this one closes.
                exitActivity.setResult(Activity.RESULT_OK);
                exitActivity.finish();
                return;

            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // Subject and body are built from empty strings, so the mail intent carries a
                // recipient with blank subject and body parameters.
                intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + "" + "&body=" + ""));
                // The chooser lets the user pick the mail app. The helper below skips the start
                // only when the intent is null.
                MenuClickListener.safedk_Context_startActivity(mainActivity, Intent.createChooser(intent, "Send feedback"));
                EventTracker.trackEvent("left_menu_support_click");
                return;

            case 2:
                MainActivityB mainActivityB = (MainActivityB) this.target;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                EventTracker.trackEvent("left_menu_share_click");
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                // The shared text and the chooser title both come from string resources, so they
                // follow the app's localized strings.
                intent2.putExtra(Intent.EXTRA_TEXT, mainActivityB.getResources().getString(R.string.share_text));
                intent2.setType("text/plain");
                MenuClickListener.safedk_Context_startActivity(mainActivityB, Intent.createChooser(intent2, mainActivityB.getResources().getString(R.string.share_to)));
                return;

            case 3:
                ShareDialogHolder shareDialogHolder = (ShareDialogHolder) this.target;
                Intrinsics.checkNotNullParameter(shareDialogHolder, "this$0");
                EventTracker.trackEvent("play_set_share_click");
                // The callback and the dialog are nullable holder fields, and each is used only
                // when set. A holder with neither still counts the share below.
                Function1 callback2 = shareDialogHolder.callback;
                if (callback2 != null) {
                    callback2.invoke(shareDialogHolder.shareOption);
                }
                Dialog dialog = shareDialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stores today's share count plus one under shared_count, so 2 becomes 3. apply
                // persists the edit without blocking the click.
                SharedPreferences.Editor edit = PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).edit();
                edit.putInt("shared_count", PrefsHelper.getTodayShareCount() + 1);
                edit.apply();
                return;

            case 4:
                DbListActivity presenter = (DbListActivity) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.handleClick();
                return;

            case 5:
                LiveWallpaperDetailActivity liveWallpaperDetailActivity = (LiveWallpaperDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(liveWallpaperDetailActivity, "this$0");
                BaseWallpaperDetailViewModel baseWallpaperDetailViewModel = liveWallpaperDetailActivity.viewModel;
                // viewModel is a late-initialized property, so reading it before it is set throws.
                // The throw null after it is never reached, because the helper throws first.
                if (baseWallpaperDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                WallpaperItemData wallpaperItemData = baseWallpaperDetailViewModel.wallpaperItem;
                if (wallpaperItemData != null) {
                    wallpaperItemData.getId();
                }
                // Both buttons get listeners that hold the dialog and the activity, so each
                // handler can reach both.
                Dialog dialog2 = new Dialog(liveWallpaperDetailActivity);
                dialog2.setContentView(R.layout.layout_confirm_dialog);
                dialog2.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(dialog2, liveWallpaperDetailActivity));
                dialog2.findViewById(R.id.ok).setOnClickListener(new ResetWallpaperClickListener(dialog2, liveWallpaperDetailActivity));
                dialog2.show();
                // getWindow may return null, so the transparent background is applied only when a
                // window exists.
                Window window = dialog2.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                return;

            case 6:
                ListFragment listFragment = (ListFragment) this.target;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                RefreshListBaseBinding refreshListBaseBinding = listFragment.binding;
                if (refreshListBaseBinding != null) {
                    // scrollToPosition jumps to the first item without animating.
                    refreshListBaseBinding.recyclerView.scrollToPosition(0);
                    return;
                } else {
                    // An unset binding throws here, just as viewModel does in case 5.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            case 7:
                Dialog dialog3 = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                dialog3.dismiss();
                return;

            case 8:
                return;

            default:
                return;
        }
    }

    // Logs the call, then starts the activity only when an intent is given.
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        // The log line is written on every call, even when the intent is null and nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
