/*
 * Forwards start, stop and destroy events from the host's lifecycle to each registered Target.
 * Targets are held by weak reference, so registering a target does not keep it alive.
 */
package ads.fetch;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * This set view over a WeakHashMap gives set semantics with weak keys: adding a target twice
     * keeps one entry, and an entry disappears once nothing else references its target.
     */
    public final Set<Target<?>> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        // Each loop walks a snapshot, so a target that registers or unregisters listeners from
        // inside its callback does not disturb the iteration.
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target<?> listener : Util.getSnapshot(this.listeners)) {
            listener.onDestroy();
        }
    }
}
