package wallpaper.detail;

import android.app.Dialog;
import android.view.View;

import app.wallpaper.support.EventTracker;

import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;

import java.util.List;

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
        List<String> events = EventTracker.leftMenuEvents;
        BaseWallpaperDetailViewModel viewModel = activity.viewModel;
        WallpaperItemData item = viewModel.wallpaperItem;
        if (item != null) {
            item.getId();
        }
    }
}
