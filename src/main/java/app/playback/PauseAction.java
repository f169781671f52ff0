/*
 * Casts each dispatched object to PlaybackTarget and calls its onPause; the constructor stores
 * nothing.
 */
package app.playback;

public final class PauseAction implements util.ListenerQueue.ListenerAction {
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onPause();
    }

    public PauseAction(PlaybackTarget.PlaybackSource source, long time) {
    }
}
