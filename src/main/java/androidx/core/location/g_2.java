/*
 * Lets an androidx Consumer be passed where java.util.function.Consumer is required, forwarding
 * each accepted value as a Location.
 */
package androidx.core.location;

import android.location.Location;

import java.util.function.Consumer;

/**
 * Adapts an androidx {@link androidx.core.util.Consumer} to {@link java.util.function.Consumer}.
 */
public final class g_2 implements Consumer {
    public final androidx.core.util.Consumer consumer;

    public g_2(androidx.core.util.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a Location throws ClassCastException before the wrapped consumer is
        // called.
        consumer.accept((Location) value);
    }
}
