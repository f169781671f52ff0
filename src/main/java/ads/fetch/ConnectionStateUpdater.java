/*
 * Passes a new connectivity state to the owning monitor on the main thread, and notifies the
 * monitor's listener only when the state actually changes. The callback and the new state are
 * fixed when the object is built. run() then reaches the monitor through the callback's outer
 * reference, stores the new state, and compares it with the previous one.
 */
package ads.fetch;

import com.bumptech.glide.util.Util;

public final class ConnectionStateUpdater implements Runnable {
    public final ConnectivityReceiver.NetworkMonitor.StateCallback listener;
    public final boolean enabled;

    public ConnectionStateUpdater(ConnectivityReceiver.NetworkMonitor.StateCallback listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The monitor's isConnected is read and written with no locking, so every update must
        // happen on the main thread.
        Util.assertMainThread();
        // The monitor that owns the callback keeps the last known state.
        ConnectivityReceiver.NetworkMonitor monitor = this.listener.this$0;
        boolean wasConnected = monitor.isConnected;
        // The new value is stored before the listener is called, so a listener that reads the
        // monitor already sees the updated state.
        monitor.isConnected = this.enabled;
        // Repeated identical reports, such as true followed by true, cause no second callback.
        if (wasConnected != this.enabled) {
            monitor.listener.onConnectivityChanged(this.enabled);
        }
    }
}
