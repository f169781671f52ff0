/*
 * Wraps an optional platform LogSessionId, which exists only from SDK 31. Below that, the
 * no-argument constructor builds a session whose SessionId is null. From 31 on, a session is built
 * from a LogSessionId.
 */
package app.playback;

import android.media.metrics.LogSessionId;

import util.StringFormat;

public final class PlayerSession {

    public final SessionId session;

    static {
        // Below SDK 31 this builds a throwaway instance, whose state check passes there. From 31
        // on it reads NO_ID, which initialises SessionId and with it LogSessionId.
        if (StringFormat.SDK_INT < 31) {
            new PlayerSession();
        } else {
            int noId = SessionId.NO_ID;
        }
    }

    public PlayerSession() {
        // The SessionId is null; the check below fails on SDK 31 and above.
        this((SessionId) null);
        util.Assertions.checkState(util.StringFormat.SDK_INT < 31);
    }

    public PlayerSession(LogSessionId logSessionId) {
        this(new SessionId(logSessionId));
    }

    public PlayerSession(SessionId sessionId) {
        this.session = sessionId;
    }

    /**
     * Holds the platform LogSessionId; its static setup reads a platform constant that exists only
     * from SDK 31.
     */
    public static final class SessionId {
        public static final int NO_ID;

        public final LogSessionId logSessionId;

        static {
            NO_ID = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionId(LogSessionId session) {
            this.logSessionId = session;
        }
    }
}
