/*
 * Captures a target, an argument and a kind selector so one Runnable class can carry fourteen
 * deferred two-object calls, and run() casts both objects to the types its case expects. Several
 * cases do their work inline: they time out an ad load by reporting failure and clearing the
 * loading flag, replace a video surface and notify its listeners, hand a resource to a one-shot
 * lazy holder, and fan a player state out to the player's listeners. Kinds outside 0 to 12 take
 * the player-state branch.
 */
package androidx.room;

import a.LogBuilder;

import app.playback.Logger;
import app.playback.PlayerStateHelper;

import a4.VideoSurface;

import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;

import b2.Loader;

import b3.Dispatcher;

import com.applovin.exoplayer2.m.n_2;
import com.inmobi.media.aj;
import com.inmobi.media.ht;

import d2.Router;

import ec.Callback2;

import fc.Intrinsics;

import ja.PlayerState;
import ja.PlayerStateNotifier;

import ka.PlayerListener;

import ads.BaseAd;

import n7.Resolver;
import n7.Resource;

import s6.Lazy;

import y3.Defaults;

import z1.Binding;

import z3.Recognizer;

/** Runs one of several deferred tasks on two captured objects, chosen by {@code kind}. */
public final class d_2 implements Runnable {

    public final Object target;

    public final Object argument;
    public final int kind;

    public d_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.G((MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
                return;
            case 1:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) this.target, (String) this.argument);
                return;
            case 2:
                // Timeout path for an ad load. The callback is told the load failed (FALSE) before
                // the loading flag is cleared, and a log line naming the ad id records the
                // timeout.
                Callback2 callback2 = (Callback2) this.target;
                BaseAd baseAd = (BaseAd) this.argument;
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                Intrinsics.checkNotNullParameter(baseAd, "this$0");
                callback2.invoke(Boolean.FALSE);
                baseAd.loading = false;
                Logger.log(LogBuilder.start("--- native "), baseAd.adId, " time out", "str");
                return;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) this.target, (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            case 4:
                n_2.a_2.f((n_2.a_2) this.target, (String) this.argument);
                return;
            case 5:
                Binding.Listener listener = (Binding.Listener) this.target;
                // The pair carries the handler's two arguments. Its first element is cast to
                // Integer and its second to Dispatcher.Event, so a pair built the other way round
                // fails with ClassCastException.
                Pair pair = (Pair) this.argument;
                listener.outer.handler.handle((Integer) pair.first, (Dispatcher.Event) pair.second);
                return;
            case 6:
                Loader.Holder holder = (Loader.Holder) this.target;
                Exception exception = (Exception) this.argument;
                Loader loader = holder.loader;
                int value = Defaults.value;
                loader.fail(exception);
                return;
            case 7:
                Router.Holder holder2 = (Router.Holder) this.target;
                ((Router) this.argument).route(holder2.key, holder2.payload);
                return;
            case 8:
                PlayerStateHelper.checkNull(this.target);
                throw null;
            case 9:
                Recognizer.Holder holder3 = (Recognizer.Holder) this.target;
                String str = (String) this.argument;
                Recognizer recognizer = holder3.recognizer;
                int value2 = Defaults.value;
                recognizer.emit(str);
                return;
            case 10:
                VideoSurface videoSurface = (VideoSurface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before the fields are replaced. They
                // are released only after every listener has received the new Surface built from
                // the incoming texture.
                SurfaceTexture surfaceTexture2 = videoSurface.surfaceTexture;
                Surface surface = videoSurface.surface;
                Surface surface2 = new Surface(surfaceTexture);
                videoSurface.surfaceTexture = surfaceTexture;
                videoSurface.surface = surface2;
                for (VideoSurface.Listener onSurface : videoSurface.listeners) {
                    onSurface.onSurface(surface2);
                }
                // Either old field may be null; in that case nothing is released for it.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 11:
                Lazy lazy = (Lazy) this.target;
                Resource resource = (Resource) this.argument;
                Object current = lazy.value;
                // Only the first provide is accepted. The value must still be the UNSET sentinel,
                // otherwise the IllegalStateException below is thrown.
                if (current == Lazy.UNSET) {
                    Resolver.Listener listener2;
                    // pending is taken and cleared, and value is set, in one block under the
                    // lazy's monitor. The taken listener is called only after the lock is
                    // released.
                    synchronized (lazy) {
                        listener2 = lazy.pending;
                        lazy.pending = null;
                        lazy.value = resource;
                    }
                    listener2.resolve(resource);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 12:
                aj.j((aj) this.target, (ht) this.argument);
                return;
            default:
                // Each listener receives the same player instance and the new state, in the order
                // getListeners() returns them.
                PlayerStateNotifier playerStateNotifier = (PlayerStateNotifier) this.target;
                PlayerState playerState = (PlayerState) this.argument;
                Intrinsics.checkNotNullParameter(playerStateNotifier, "this$0");
                Intrinsics.checkNotNullParameter(playerState, "$playerState");
                for (PlayerListener onStateChanged : playerStateNotifier.player.getListeners()) {
                    onStateChanged.onStateChanged(playerStateNotifier.player.getInstance(), playerState);
                }
                return;
        }
    }
}
