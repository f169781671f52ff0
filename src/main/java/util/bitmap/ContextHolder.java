/*
 * Wraps a single Context as a ContextProvider, fixed at construction.
 */
package util.bitmap;

import android.content.Context;

import loader.ContextProvider;

/**
 * 持有上下文实例
 */
public final class ContextHolder implements ContextProvider {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
