/*
 * Keeps one captured object d and a selector c, and implements several unrelated callback
 * interfaces; each method casts d to the type its interface needs. then counts down a latch when a
 * task completes, and invoke forwards an event time to a_2 or reports tracks info.
 * timeUsToTargetTime converts a time either through a delegate or from FLAC stream metadata, while
 * finish and onPostMessage hand straight off to d. Only invoke and timeUsToTargetTime read c.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.ab_2;
import com.inmobi.media.da_2;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import exoutil.ListenerSet;
import exoutil.Util;

import extractor.BinarySearchSeeker;
import extractor.FlacStreamMetadata;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import player.ExoPlayerImpl;
import player.PlaybackInfo;
import player.Player;

import taskutil.TaskUtils;

public final class p0_2 implements p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, ListenerSet.Event,
        BinarySearchSeeker.SeekTimestampConverter, Continuation, ab_2, WebViewCompat.WebMessageListener {
    // Selects which of the merged callbacks this instance runs.
    public final int c;
    public final Object d;

    public p0_2(Object target, int kind) {
        c = kind;
        d = target;
    }

    /**
     * Ignores whether the task succeeded and returns null; each completion lowers the latch by
     * one, so a thread waiting on it wakes once the count reaches zero.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.d;
        ExecutorService executor = TaskUtils.CONTINUATION_EXECUTOR;
        latch.countDown();
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        switch (c) {
            case 0:
                a_2.q((b_2.a_2) this.d, (b_2) listener);
                return;
            // Any kind other than 0 treats d as a PlaybackInfo, and the listener gets the tracks
            // info from its track selector result.
            default:
                {
                    PlaybackInfo playbackInfo = (PlaybackInfo) this.d;
                    Player.EventListener eventListener = (Player.EventListener) listener;
                    int initFlag = ExoPlayerImpl.INIT_FLAG;
                    eventListener.onTracksInfoChanged(playbackInfo.trackSelectorResult.tracksInfo);
                    return;
                }
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Kind 1 delegates the conversion to d; every other kind computes a sample index from FLAC
        // metadata.
        switch (c) {
            case 1:
                return ((com.applovin.exoplayer2.e.p_2) this.d).a(timeUs);
            default:
                {
                    FlacStreamMetadata metadata = (FlacStreamMetadata) this.d;
                    // Multiplies before dividing so that fractions of a second are kept, then
                    // clamps the result into [0, totalSamples - 1]. Example: at 44100 Hz, 2000000
                    // us gives 88200; with 50000 total samples the result is clamped to 49999, and
                    // a negative time gives 0.
                    return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
                }
        }
    }

    @Override
    public final void finish() {
        da_2.a((da_2) d);
    }

    /**
     * Passes every message unchanged, together with its frame flag and reply proxy, to the bridge
     * held in d.
     */
    @Override
    public final void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
            JavaScriptReplyProxy replyProxy) {
        ((WebViewBridgeInterface) d).onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy);
    }
}
