/*
 * Captures a source, an index and a position once, then replays them through onCountReported to
 * every PlaybackTarget it is dispatched to.
 */
package app.playback;

public final class SeekAction implements util.ListenerQueue.ListenerAction {
    public final PlaybackTarget.PlaybackSource listener;
    public final int index;
    public final long position;

    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        PlaybackTarget.PlaybackSource source = this.listener;
        int index = this.index;
        long position = this.position;
        ((PlaybackTarget)obj).onCountReported(source, index, position);
    }

    /**
     * Only the first three arguments are kept; the second long is dropped.
     */
    public SeekAction(PlaybackTarget.PlaybackSource listener, int index, long position, long other) {
        this.listener = listener;
        this.index = index;
        this.position = position;
    }
}
