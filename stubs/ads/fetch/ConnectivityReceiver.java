package ads.fetch;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Stand-in for Glide's connectivity receiver internals under the name ads/fetch/ConnectionStateUpdater
 * gives them: the network monitor (last known state and its listener) and the network callback that
 * holds its monitor. Only the members that ConnectionStateUpdater reads.
 */
public final class ConnectivityReceiver {

    public static final class NetworkMonitor {
        public boolean isConnected;
        public final ConnectivityMonitor.ConnectivityListener listener;

        public NetworkMonitor(ConnectivityMonitor.ConnectivityListener listener) {
            this.listener = listener;
        }

        public static final class StateCallback {
            public final NetworkMonitor this$0;

            public StateCallback(NetworkMonitor monitor) {
                this$0 = monitor;
            }
        }
    }
}
