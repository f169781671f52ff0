/*
 * Captures one object and a kind selector so a single Runnable class can carry seven different
 * deferred calls. run() casts target to the type its case expects and performs one action on it,
 * such as refreshing a tracker, quitting a handler thread, deactivating a session or telling a web
 * player to start its video. Kinds outside 0 to 5 all take the web-player branch.
 */
package androidx.room;

import android.os.HandlerThread;

import b3.Tracker;

import com.melrenia.rtb.MvsAdManager;

import fc.Intrinsics;

import na.WebPlayer;

import o7.Session;

import java.util.Map;

/** Runs one of several deferred tasks on a single captured object, chosen by {@code kind}. */
public final class c_2 implements Runnable {

    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.target);
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 2:
                Tracker tracker = (Tracker) this.target;
                Map<String, String> headers = Tracker.HEADERS;
                tracker.refresh();
                return;
            case 3:
                ((HandlerThread) this.target).quit();
                return;
            case 4:
                Session session = (Session) this.target;
                Object lock = Session.LOCK;
                session.setActive(false);
                return;
            case 5:
                MvsAdManager.a((MvsAdManager) this.target);
                return;
            default:
                WebPlayer webPlayer = (WebPlayer) this.target;
                int version = WebPlayer.version;
                Intrinsics.checkNotNullParameter(webPlayer, "this$0");
                webPlayer.loadUrl("javascript:playVideo()");
                return;
        }
    }
}
