/*
 * Untyped owner and target serve three callbacks, and each callback casts them to its own types. A
 * listener bind sends PlaybackEngine events through a callback built from the collector's sources.
 * A pull-to-refresh asks the fragment's view model for the next page. A listener dispatch passes
 * PlaybackCounters on.
 */
package app.playback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ui.ListFragment$RefreshCallback;

import checks.NullChecks;

import player.PlaybackEngine;

public final class RefreshBinder implements util.ListenerQueue.BindAction, util.ListenerQueue.ListenerAction, listeners.RefreshListener {
    public final Object owner;
    public final Object target;

    public RefreshBinder(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // util.ListenerQueue.BindAction
    public final void onBind(Object obj, util.EventFlags flags) {
        // Valid only when owner was an EventCollector and target a PlaybackEngine; otherwise the
        // casts throw ClassCastException.
        EventCollector collector = (EventCollector) this.owner;
        PlaybackEngine engine = (PlaybackEngine) this.target;
        ((PlaybackTarget)obj).dispatchEvents(engine, new PlaybackTarget.PlaybackCallback(flags, collector.sources));
    }

    @Override // listeners.RefreshListener
    public final void onRefresh(refresh.RefreshSurface surface) {
        // This path needs owner to be a ListFragment and target a SmartRefreshLayout.
        ui.ListFragment listFragment = (ui.ListFragment) this.owner;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        int mode = ui.ListFragment.mode;
        NullChecks.checkParameter(listFragment, "this$0");
        NullChecks.checkParameter(smartRefreshLayout, "$refreshLayout");
        NullChecks.checkParameter(surface, "it");
        app.ui.adapter.BaseWallpaperListViewModel baseWallpaperListViewModel = listFragment.viewModel;
        if (baseWallpaperListViewModel != null) {
            ListFragment$RefreshCallback refreshCallback = new ListFragment$RefreshCallback(smartRefreshLayout);
            // The page is bumped before the request, so a model on page 2 asks for page 3.
            baseWallpaperListViewModel.page++;
            baseWallpaperListViewModel.getListWallpaper(false, "", refreshCallback);
            return;
        }
        // With no view model, the uninitialized-property error is raised; throw null only covers a
        // return.
        NullChecks.throwUninitialized("viewModel");
        throw null;
    }

    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onCounters(((stats.PlaybackCounters) this.target));
        ((PlaybackTarget)obj).onCountersUpdated();
    }
}
