/*
 * Loads a bitmap of the given size on whichever thread runs this Callable. When the source enables
 * caching, BitmapUtils gets a cache resolved for the context and size; otherwise it gets null. The
 * result is returned untyped.
 */
package util.bitmap;

import android.content.Context;

import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {

    public final BitmapSource source;
    public final int size;

    public BitmapLoadTask(BitmapSource source, int size) {
        this.source = source;
        this.size=size;
    }

    @Override
    public final Object call() {
        BitmapResult result;
        if (source.cacheEnabled) {
            Context context = source.getContext();
            result = BitmapUtils.loadBitmap(context, BitmapUtils.resolveCache(context, size), size);
        } else {
            result = BitmapUtils.loadBitmap(source.getContext(), null, size);
        }
        return result;
    }

}
