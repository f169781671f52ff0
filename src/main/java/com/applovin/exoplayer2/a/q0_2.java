/*
 * Captures two objects and a selector, and serves as a pull-to-refresh listener, as a critical
 * section that records dropped log events and as a listener-set event. onRefresh launches a
 * refresh task in the page's view model scope, with a finisher built from the captured layout.
 * execute turns each map entry into a dropped-event record, and invoke dispatches on c. Only
 * invoke reads c.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.ViewModelKt;

import com.applovin.exoplayer2.l.p_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import coroutines.CoroutineLauncher;

import exoutil.ListenerSet;

import java.util.Map;
import java.util.Set;

import fc.Intrinsics;

import metrics.LogEventDropped;

import app.playback.PlaybackTarget;

import refresh.OnRefreshListener;

import refreshpage.RefreshTask;
import refreshpage.RefreshablePage;
import refreshpage.RefreshablePageViewModel;

import synchronization.SynchronizationGuard;

import upload.Uploader;

public final class q0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection, ListenerSet.Event, OnRefreshListener {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final Object d;
    public final Object e;

    public q0_2(int kind, Object first, Object second) {
        c = kind;
        d = first;
        e = second;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        RefreshablePage page = (RefreshablePage) d;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.e;
        int initialValue = RefreshablePage.initialValue;
        // The captured page, the captured layout and the incoming layout are all checked for null
        // before any work starts.
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "$refreshLayout");
        Intrinsics.checkNotNullParameter(layout, "it");
        RefreshablePageViewModel viewModel = page.viewModel;
        // The page's viewModel must be assigned before the first refresh; if it is null, an
        // uninitialized-property error naming viewModel is raised.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The finisher is built from the layout captured at construction, not from the layout
        // passed to this call.
        RefreshablePage.RefreshFinisher finisher = new RefreshablePage.RefreshFinisher(refreshLayout);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new RefreshTask(viewModel, finisher, null), 3);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) d;
        Map counts = (Map) this.e;
        uploader.getClass();
        // Writes one record per entry, using the key as the name and the value as the count, with
        // the invalid-payload reason. An empty map records nothing, and a value that is not an
        // Integer makes the cast throw.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            uploader.clientHealthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.T((b_2.a_2) d, (Exception) e, (b_2) listener);
                return;
            case 2:
                ((PlaybackTarget) listener).onKeysRemoved();
                return;
            // Kind 1 and any other kind apart from 0 and 2 run both loading callbacks,
            // onLoadingChanged first.
            default:
                {
                    PlaybackTarget playbackTarget = (PlaybackTarget) listener;
                    playbackTarget.onLoadingChanged();
                    playbackTarget.onIsLoadingChanged();
                    return;
                }
        }
    }
}
