/*
 * Holds process-wide static state: a counter that decrement lowers by one but never below zero,
 * plus two volatile callback slots.
 */
package util.bitmap;

import loader.BitmapCallback;
import loader.CacheCallback;

public final class CounterHolder {

    public static int count;
    public volatile static CacheCallback cacheCallback;
    public volatile static BitmapCallback bitmapCallback;

    public static void decrement() {
        int value = count;
        if (value > 0) {
            value--;
            count = value;
        }
    }

}
