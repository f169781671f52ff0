/*
 * Handles three menu and detail-screen clicks chosen by an id fixed at construction: sharing the
 * app's share text through a chooser, opening favorites and resetting the stored new-favorites
 * count, and leaving the live wallpaper detail screen. Leaving is gated. When no ad has been shown
 * on that screen and all three last-show times in the shared ad-state holder are older than a
 * remotely configured interval, an interstitial is shown with a CloseActivityListener wrapping the
 * activity. Otherwise the activity finishes at once. The interstitial manager is a lazily created
 * static instance.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import ads.InterstitialLoader;

import cn.phonor.ctsfjdtbzjx.R;

import com.torvalia.wallpaper.MainActivity;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.MvsApp;
import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.db_list_wallpaper.favroties.FavoritesActivity;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;
import com.melrenia.rtb.ad.view.base.BaseVideoView;
import com.safedk.android.utils.Logger;

import wallpaper.detail.BaseWallpaperDetailViewModel;
import wallpaper.detail.CloseActivityListener;

import ads.InterstitialAdManager;
import ads.InterstitialAdState;


import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.support.AdConfigManager;
import app.wallpaper.support.EventTracker;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * KeyEvent.Callback lets the field hold any of the three activity types; each case casts it to
     * the one it needs.
     */
    public final KeyEvent.Callback target;

    public MainMenuClickListener(KeyEvent.Callback callback, int actionId) {
        this.actionId = actionId;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 1: {
                MainActivityB activity = (MainActivityB) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventTracker.trackEvent("left_menu_favorite_click");
                startActivitySafely(activity, new Intent(activity, FavoritesActivity.class));
                SharedPreferences sharedPreferences = MvsApp.AppAccessor.getInstance().getSharedPreferences(
                        "wallpaper_setting", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
                // apply() writes in the background, so resetting the count to zero does not block
                // the click.
                sharedPreferences.edit().putInt("has_new_favorites_count", 0).apply();
                return;
            }
            case 2: {
                LiveWallpaperDetailActivity activity = (LiveWallpaperDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseWallpaperDetailViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                WallpaperItemData wallpaperItemData = viewModel.wallpaperItem;
                if (wallpaperItemData != null) {
                    wallpaperItemData.getId();
                }
                // When adShown is set, the throttle check is skipped and the activity finishes
                // directly.
                boolean adShown = activity.adShown;
                if (!adShown) {
                    InterstitialAdState interstitialAdState = InterstitialAdState.Holder.get();
                    interstitialAdState.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    AdConfigManager configHolder = AdConfigManager.Companion.get();
                    // The interval is in milliseconds and is compared with differences of
                    // System.currentTimeMillis; a value of zero or below falls back to 60000.
                    long interval = configHolder.getRemoteConfig().getLong("ad_inter_interval");
                    if (interval <= 0) {
                        interval = 60000;
                    }
                    // An interstitial is shown only when every last-shown time is older than the interval
                    boolean passedA = currentTimeMillis - interstitialAdState.lastMaxShowTime > interval;
                    boolean passedB = currentTimeMillis - interstitialAdState.lastAdxShowTime > interval;
                    boolean passedC = currentTimeMillis - interstitialAdState.lastMobShowTime > interval;
                    // Example: with interval 60000 and the current time at 1,000,000, last times
                    // of 900,000, 930,000 and 950,000 give gaps of 100,000, 70,000 and 50,000. The
                    // last gap fails, so no ad is shown and the activity finishes. The comparison
                    // is strict, so a gap of exactly 60000 also fails.
                    if (passedA && passedB && passedC) {
                        // The manager is created on first use and kept in the static field, so
                        // later clicks reuse the same one.
                        if (InterstitialAdManager.instance == null) {
                            InterstitialAdManager.instance = new InterstitialAdManager();
                        }
                        InterstitialLoader interstitialLoader = InterstitialAdManager.instance;
                        Intrinsics.checkNotNull(interstitialLoader);
                        interstitialLoader.showInterstitial(activity, new CloseActivityListener(activity));
                        // Returning skips finish(); what follows the ad depends on the listener.
                        return;
                    }
                }
                activity.finish();
                return;
            }
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EventTracker.trackEvent("left_menu_share_click");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The share text and the chooser title both come from string resources, so they
                // follow the device locale.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_text));
                intent.setType("text/plain");
                // createChooser wraps the send intent, so the user picks an app each time even if
                // a default is set.
                startActivitySafely(activity, Intent.createChooser(intent, activity.getResources().getString(R.string.share_to)));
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
