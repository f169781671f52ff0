/*
 * Packs one captured object and an integer selector into a Runnable, so a single class can serve
 * as the deferred task for several unrelated callers. run() switches on kind, casts target to the
 * type that case expects and makes one call on it. Kinds 0 to 5 have their own cases, and every
 * other value falls through to the image-player branch.
 */
package androidx.room;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.inmobi.media.jj;

import fc.Intrinsics;
import q9.ImagePlayer;
import z1.Flusher;
import z1.PlaybackView;

/** Runs one of several deferred tasks on a single captured object, chosen by {@code kind}. */
public final class a_2 implements Runnable {

    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AutoCloser.b((AutoCloser) this.target);
                return;
            case 1:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.target);
                return;
            case 2:
                RoomTrackingLiveData.a((RoomTrackingLiveData) this.target);
                return;
            case 3:
                Flusher flusher = (Flusher) this.target;
                int flags = Flusher.Options.flags;
                flusher.flush();
                return;
            case 4:
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                int dashState = DashMediaSource.R;
                dashMediaSource.A(false);
                return;
            case 5:
                jj.a((jj) this.target);
                return;
            // Default branch shows the player's playback view if one is attached. A null
            // playbackView makes the call a no-op instead of an exception.
            default:
                ImagePlayer imagePlayer = (ImagePlayer) this.target;
                Intrinsics.checkNotNullParameter(imagePlayer, "this$0");
                PlaybackView playbackView = imagePlayer.playbackView;
                if (playbackView != null) {
                    playbackView.setVisible(true);
                    return;
                }
                return;
        }
    }
}
