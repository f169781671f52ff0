/*
 * Stores one object and serves it both as a dependency factory result and as the holder behind an
 * onOutputChanged listener action.
 */
package app.playback;

public final class ValueProvider implements util.ListenerQueue.ListenerAction, components.InstanceFactory {
    public final Object value;

    public ValueProvider(PlaybackTarget.PlaybackSource source, Object obj, long time) {
        this.value = obj;
    }

    public ValueProvider(Object obj) {
        this.value = obj;
    }

    @Override // components.InstanceFactory
    public Object create(components.DependencyContainer container) {
        return this.value;
    }

    @Override // util.ListenerQueue.ListenerAction
    public final void invoke(Object obj) {
        ((PlaybackTarget)obj).onOutputChanged();
    }
}
