/*
 * One click handler class serves two jobs, chosen by the variant tag, and casts its two untyped
 * slots according to that tag. Variant 0 expects a WallpaperDetailActivity and a PopupWindow: it
 * applies the loaded bitmap with mode 2 and closes the popup. Any other variant expects a
 * RationaleDialog and a ChainTask: it closes the dialog and finishes the task.
 */
package wallpaper.detail;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;


import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

import com.permissionx.guolindev.dialog.RationaleDialog;

import com.permissionx.guolindev.request.ChainTask;


public final class MultiModeClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * The type of this slot and of second depends on variant; a mismatch throws ClassCastException
     * in onClick.
     */
    public final Object first;
    public final Object second;

    public MultiModeClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    WallpaperDetailActivity activity = (WallpaperDetailActivity) this.first;
                    PopupWindow popupWindow = (PopupWindow) this.second;
                    Bitmap bitmap = activity.wallpaperBitmap;
                    // Without a loaded bitmap nothing is applied, but the popup still closes.
                    if (bitmap != null) {
                        activity.applyWallpaper(bitmap, 2);
                        BaseWallpaperDetailViewModel viewModel = activity.viewModel;
                        WallpaperItemData item = viewModel.wallpaperItem;
                        if (item != null) {
                            item.getId();
                        }
                    }
                    popupWindow.dismiss();
                    return;
                }
            default:
                {
                    Dialog dialog = (RationaleDialog) this.first;
                    ChainTask chainTask = (ChainTask) this.second;
                    dialog.dismiss();
                    chainTask.finish();
                    return;
                }
        }
    }
}
