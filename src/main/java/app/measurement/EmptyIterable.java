/*
 * Iterable whose iterator() returns the same ImageLoaderDefaults.EMPTY_ITERATOR object on every
 * call.
 */
package app.measurement;

import java.util.Iterator;

import imageloader.ImageLoaderDefaults;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return ImageLoaderDefaults.EMPTY_ITERATOR;
    }
}
