/*
 * Captures a target, an argument and a kind selector so one Runnable class can carry eight
 * deferred two-object calls, and run() casts both objects to the types its case expects. Inline
 * cases start a loader once a gate's lock is free, restart a fetch task for a URI, reschedule a
 * transport job at highest priority and release a latch, and send a playback-rate script to a web
 * player. Kinds outside 0 to 6 take the show-completion branch.
 */
package androidx.room;

import android.net.Uri;

import b2.Loader;

import c2.Gate;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import d7.Sender;

import fc.Intrinsics;

import h3.Fetcher;

import java.util.concurrent.CountDownLatch;

import ja.PlaybackRate;

import l1.Priority;
import l1.Transport;

import na.WebPlayer;

import o1.Job;
import o1.TransportImpl;
import o1.TransportRuntime;

import s6.UnknownRateException;

import y3.Defaults;

import z6.Event;

/** Runs one of several deferred tasks on two captured objects, chosen by {@code kind}. */
public final class i_2 implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public i_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) this.target, (String) this.argument);
                return;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) this.target, (Exception) this.argument);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2) this.target, (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            case 3:
                Loader.Holder holder = (Loader.Holder) this.target;
                Gate gate = (Gate) this.argument;
                // waits until no other thread holds the gate's monitor
                synchronized (gate) {
                }
                Loader loader = holder.loader;
                int value = Defaults.value;
                loader.start(gate);
                return;
            case 4:
                Fetcher.Task task = (Fetcher.Task) this.target;
                Uri uri = (Uri) this.argument;
                task.running = false;
                task.load(uri);
                return;
            case 5:
                Sender sender = (Sender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                Transport<Event> transport = sender.transport;
                Priority priority = Priority.HIGHEST;
                // Only a TransportImpl exposes the job to reprioritize. Any other transport throws
                // IllegalArgumentException and the latch is not counted down, so a thread awaiting
                // it keeps waiting.
                if (transport instanceof TransportImpl) {
                    Job job = ((TransportImpl) transport).job.withPriority(priority);
                    // The job, with HIGHEST priority set, goes to the runtime scheduler with a
                    // second argument of 1. countDown follows the schedule call, so a waiting
                    // thread resumes only after scheduling returns.
                    TransportRuntime.getInstance().scheduler.schedule(job, 1);
                    countDownLatch.countDown();
                    return;
                }
                throw new IllegalArgumentException("Expected instance of TransportImpl.");
            case 6:
                WebPlayer webPlayer = (WebPlayer) this.target;
                PlaybackRate playbackRate = (PlaybackRate) this.argument;
                int version = WebPlayer.version;
                Intrinsics.checkNotNullParameter(webPlayer, "this$0");
                Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
                StringBuilder builder = new StringBuilder().append("javascript:setPlaybackRate(");
                float rate = 1.0f;
                // Maps the rate enum by ordinal. Ordinals 0 and 3 keep the 1.0 default, 1 gives
                // 0.25, 2 gives 0.5, 4 gives 1.5 and 5 gives 2.0, and any other ordinal throws
                // UnknownRateException before a script is sent. For ordinal 4 the loaded URL is
                // javascript:setPlaybackRate(1.5).
                switch (playbackRate.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        rate = 0.25f;
                        break;
                    case 2:
                        rate = 0.5f;
                        break;
                    case 3:
                        break;
                    case 4:
                        rate = 1.5f;
                        break;
                    case 5:
                        rate = 2.0f;
                        break;
                    default:
                        throw new UnknownRateException();
                }
                webPlayer.loadUrl(builder.append(rate).append(')').toString());
                return;
            default:
                ShowOperationState.a((ShowOperationState) this.target, (UnityAds.UnityAdsShowCompletionState) this.argument);
                return;
        }
    }
}
