package controls;

import android.view.View;

import com.torvalia.wallpaper.MvsApp;
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity;

import java.util.HashSet;
import java.util.Set;

import app.wallpaper.support.PrefsHelper;
import reward.ShareDialogHolder;
import wallpaper.detail.LiveUnlockChoice;

/**
 * The apply button of the live detail: on pager B a wallpaper not yet unlocked first offers the
 * unlock choice (watch an ad, share, or pay diamonds); otherwise it is applied.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final LiveWallpaperDetailActivity activity;
    public final int kind;

    public ApplyClickListener(LiveWallpaperDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String id = activity.getWallpaperId();
        Set<String> unlocked = PrefsHelper.getPrefs(activity).getStringSet("set_wallpaper_record", new HashSet<>());
        if (!MvsApp.AppAccessor.getInstance().getUsePagerB() || unlocked.contains(id)) {
            activity.applyWallpaper();
            return;
        }
        ShareDialogHolder holder = new ShareDialogHolder();
        holder.show(activity, new LiveUnlockChoice(holder, activity));
    }
}
