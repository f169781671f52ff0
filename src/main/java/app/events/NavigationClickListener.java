/*
 * Dispatches clicks on several screens to navigation actions, and the integer kind given at
 * construction selects which cast of target is made and what happens. The actions are opening
 * search from MainActivity, opening the subscription screen from MainActivityB, closing the
 * wallpaper detail screen, opening the category list from the home header, running a search, and
 * closing the interstitial ad screen while announcing that on the default EventBus. A target of
 * the wrong type for its kind fails the cast with ClassCastException.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.torvalia.wallpaper.MainActivity;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.billing.BillingActivity;
import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.WallpaperCategoryActivity;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;
import com.torvalia.wallpaper.ui.home.HomeHeaderView;
import com.torvalia.wallpaper.ui.search.SearchResultActivity;
import com.melrenia.ads_library.ad.instl.AdsInstlActivity;
import com.melrenia.rtb.ad.view.base.BaseNativeView;
import com.safedk.android.utils.Logger;


import org.greenrobot.eventbus.EventBus;
import events.ScreenEvent;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper.support.EventTracker;
import wallpaper.detail.BaseWallpaperDetailViewModel;

/**
 * 屏幕页面点击事件监听
 * <p>
 */
public final class NavigationClickListener implements View.OnClickListener{

    /**
     * Typed as KeyEvent.Callback so that activities and views can both be passed; onClick casts it
     * according to kind.
     */
    public final KeyEvent.Callback target;
    /**
     * Values 0 to 5 each act; any other value makes a click do nothing.
     */
    public final int kind;

    public NavigationClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                safedk_Context_startActivity(mainActivity, new Intent(mainActivity, SearchResultActivity.class));
                EventTracker.trackEvent("home_search_clcik");
                break;
            case 1:
                MainActivityB mainActivityB = (MainActivityB) this.target;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                safedk_Context_startActivity(mainActivityB, new Intent(mainActivityB, BillingActivity.class));
                EventTracker.trackEvent("pager_b_home_vip");
                break;
            case 2:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
                BaseWallpaperDetailViewModel baseWallpaperDetailViewModel = wallpaperDetailActivity.viewModel;
                // The detail activity's viewModel must be set before clicks; a null one throws a
                // Kotlin uninitialized-property exception.
                if (baseWallpaperDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                WallpaperItemData wallpaperItemData = baseWallpaperDetailViewModel.wallpaperItem;
                if (wallpaperItemData != null) {
                    wallpaperItemData.getId();
                }
                // The detail screen finishes whether or not a wallpaper item is loaded.
                wallpaperDetailActivity.finish();
                break;
            case 3:
                HomeHeaderView homeHeaderView = (HomeHeaderView)this.target;
                Intrinsics.checkNotNullParameter(homeHeaderView, "this$0");
                // The header view is not an Activity, so its Context builds and launches the
                // intent; the category screen receives list_category set to -1002.
                Intent intent = new Intent(homeHeaderView.getContext(), WallpaperCategoryActivity.class);
                intent.putExtra("list_category", -1002);
                safedk_Context_startActivity(homeHeaderView.getContext(), intent);
                EventTracker.trackEvent("home_type_4d_click");
                break;
            case 4:
                SearchResultActivity searchResultActivity = (SearchResultActivity)this.target;
                Intrinsics.checkNotNullParameter(searchResultActivity, "this$0");
                // Runs the search already set up on the search results screen, without opening a
                // new activity.
                searchResultActivity.launchSearch();
                break;

            case 5:
                AdsInstlActivity adsInstlActivity = (AdsInstlActivity) this.target;
                Intrinsics.checkNotNullParameter(adsInstlActivity, "this$0");
                // The ad screen finishes first, then a ScreenEvent carrying its adId and the value
                // 3 is posted so that subscribers learn it has closed.
                adsInstlActivity.finish();
                EventBus.getDefault().post(new ScreenEvent(adsInstlActivity.adId, 3));
               break;
            default:
                break;
        }

    }

    /**
     * Logs a fixed line, skips a null intent, and otherwise starts the activity from the given
     * Context.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        context.startActivity(intent);
    }
}
