/*
 * Listener action that calls onPrepare on the PlaybackTarget it is invoked with.
 */
package app.playback;

public final class PrepareAction implements util.ListenerQueue.ListenerAction {
    /**
     * The argument must be a PlaybackTarget, or the cast throws ClassCastException.
     */
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onPrepare();
    }

    public PrepareAction(int value, long time, PlaybackTarget.PlaybackSource source) {
    }
}
