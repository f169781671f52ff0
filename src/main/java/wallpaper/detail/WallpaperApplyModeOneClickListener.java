/*
 * Click handler for a wallpaper popup. If the detail activity already holds a bitmap, it applies
 * it with mode 1 and reads the current item's id from the view model. In every case it dismisses
 * the popup afterwards.
 */
package wallpaper.detail;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;


import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;


public final class WallpaperApplyModeOneClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final PopupWindow popupWindow;

    public WallpaperApplyModeOneClickListener(WallpaperDetailActivity wallpaperDetailActivity, PopupWindow popupWindow) {
        this.activity = wallpaperDetailActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = activity.wallpaperBitmap;
        // A click that comes before the bitmap has loaded only closes the popup.
        if (bitmap != null) {
            activity.applyWallpaper(bitmap, 1);
            BaseWallpaperDetailViewModel viewModel = activity.viewModel;
            WallpaperItemData item = viewModel.wallpaperItem;
            if (item != null) {
                item.getId();
            }
        }
        popupWindow.dismiss();
    }
}
