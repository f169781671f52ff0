/*
 * Click handler that closes the given dialog, then looks up the current wallpaper item in the live
 * wallpaper activity's view model and reads its id when an item is loaded.
 */
package wallpaper.detail;

import android.app.Dialog;
import android.view.View;


import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;


public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LiveWallpaperDetailActivity activity;

    public CancelClickListener(Dialog dialog, LiveWallpaperDetailActivity liveWallpaperDetailActivity) {
        this.dialog = dialog;
        this.activity = liveWallpaperDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        BaseWallpaperDetailViewModel viewModel = activity.viewModel;
        WallpaperItemData item = viewModel.wallpaperItem;
        if (item != null) {
            item.getId();
        }
    }
}
