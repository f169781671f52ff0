/*
 * Chooses between two PlaybackTarget callbacks using the kind given at construction; the source
 * and exception are not kept.
 */
package app.playback;

public final class SwitchAction implements util.ListenerQueue.ListenerAction {
    public final int kind;

    public SwitchAction(PlaybackTarget.PlaybackSource source, Exception exception, int kind) {
        this.kind = kind;
    }

    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        // Only kind 0 reaches onError; any other value, such as 1 or -1, calls onFailure.
        switch (this.kind) {
        case 0:
            ((PlaybackTarget)obj).onError();
            return;
        default:
            ((PlaybackTarget)obj).onFailure();
            return;
        }
    }
}
