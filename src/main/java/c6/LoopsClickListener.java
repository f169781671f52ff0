/*
 * A tap on the home header tile builds an intent for WallpaperCategoryActivity with list_category
 * 11 and starts it through HomeClickListener.startActivitySafely, using the header view's context.
 * After that call it logs the home_type_loops_click event. Both the intent and the start use the
 * context of the header passed in at construction.
 */
package c6;

import android.content.Intent;
import android.view.View;

import com.torvalia.wallpaper.ui.WallpaperCategoryActivity;
import com.torvalia.wallpaper.ui.home.HomeHeaderView;

import app.events.HomeClickListener;
import app.wallpaper.support.EventTracker;

/**
 * The home header tile that opens the wallpapers of category 11.
 */
public final class LoopsClickListener implements View.OnClickListener {
    public final HomeHeaderView target;
    public final int kind;

    public LoopsClickListener(HomeHeaderView target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(target.getContext(), WallpaperCategoryActivity.class);
        intent.putExtra("list_category", 11);
        HomeClickListener.startActivitySafely(target.getContext(), intent);
        EventTracker.trackEvent("home_type_loops_click");
    }
}
