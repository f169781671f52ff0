/*
 * The tap goes to BaseWallpaperDetailActivity.onFavoriteClick with the detail activity's
 * viewModel, so that method decides between adding and removing, not this listener.
 */
package clicks;

import android.view.View;

import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

import wallpaper.detail.BaseWallpaperDetailActivity;

/** The favourite icon of the static detail: adds or removes the favourite. */
public final class FavoriteClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final int kind;

    public FavoriteClickListener(WallpaperDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BaseWallpaperDetailActivity.onFavoriteClick(activity.viewModel);
    }
}
