/*
 * Invokes three PlaybackTarget callbacks per dispatch and keeps none of its constructor arguments.
 */
package app.playback;

public final class StartAction implements util.ListenerQueue.ListenerAction {
    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        // The order is fixed: onStart, then onInitialized, and onUpdate last, after the other two
        // have run.
        PlaybackTarget playbackTarget = (PlaybackTarget)obj;
        playbackTarget.onStart();
        playbackTarget.onInitialized();
        playbackTarget.onUpdate();
    }

    public StartAction(PlaybackTarget.PlaybackSource source, String text, long first, long second) {
    }
}
