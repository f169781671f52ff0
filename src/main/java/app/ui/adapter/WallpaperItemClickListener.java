/*
 * Forwards a click on one wallpaper list item to the adapter's item-click callback, passing the
 * position captured when the listener was created rather than the item's current position. A
 * missing callback makes the click do nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.torvalia.wallpaper.ui.WallpaperAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperItemClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperItemClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WallpaperAdapter wallpaperAdapter = this.adapter;
        int position = this.position;
        // Throws if the adapter is null, before the callback is looked up.
        Intrinsics.checkNotNullParameter(wallpaperAdapter, "this$0");
        // The callback is read at click time, so one set after binding still receives clicks.
        Function1 itemClickListener = wallpaperAdapter.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.invoke(Integer.valueOf(position));
        }
    }
}
