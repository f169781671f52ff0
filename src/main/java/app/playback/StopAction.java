/*
 * Invokes three PlaybackTarget callbacks per dispatch: onStop, then onReleased, with onUpdate
 * last.
 */
package app.playback;

public final class StopAction implements util.ListenerQueue.ListenerAction {
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        PlaybackTarget playbackTarget = (PlaybackTarget)obj;
        playbackTarget.onStop();
        playbackTarget.onReleased();
        playbackTarget.onUpdate();
    }

    public StopAction(PlaybackTarget.PlaybackSource source, String text, long first, long second) {
    }
}
