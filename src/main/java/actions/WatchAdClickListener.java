package actions;

import android.view.View;

import com.torvalia.wallpaper.MvsApp;
import com.torvalia.wallpaper.model.WallpaperItemData;
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity;

import java.util.HashSet;
import java.util.Set;

import app.wallpaper.support.PrefsHelper;
import reward.ShareDialogHolder;
import wallpaper.detail.WallpaperUnlockChoice;

/**
 * The set button of the static detail: on pager B a wallpaper not yet unlocked first offers the
 * unlock choice (watch an ad, share, or pay diamonds); otherwise the set popup opens.
 */
public final class WatchAdClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;
    public final int kind;

    public WatchAdClickListener(WallpaperDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WallpaperItemData item = activity.viewModel.wallpaperItem;
        String id = item == null ? null : item.getId();
        Set<String> unlocked = PrefsHelper.getPrefs(activity).getStringSet("set_wallpaper_record", new HashSet<>());
        if (!MvsApp.AppAccessor.getInstance().getUsePagerB() || unlocked.contains(id)) {
            activity.showSetWallpaperPopup();
            return;
        }
        ShareDialogHolder holder = new ShareDialogHolder();
        holder.show(activity, new WallpaperUnlockChoice(holder, activity, id));
    }
}
