package clicks;

import android.view.View;

import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

/** The share button of the static detail: shares the wallpaper's image. */
public final class ShareClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final int kind;

    public ShareClickListener(WallpaperDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.viewModel.shareThumbPic();
    }
}
