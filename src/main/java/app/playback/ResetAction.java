/*
 * Calls onVolumeChanged on each dispatched PlaybackTarget; the source and float given are not
 * stored.
 */
package app.playback;

public final class ResetAction implements util.ListenerQueue.ListenerAction {
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onVolumeChanged();
    }

    public ResetAction(PlaybackTarget.PlaybackSource source, float value) {
    }
}
