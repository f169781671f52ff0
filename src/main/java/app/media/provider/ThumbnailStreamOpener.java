/*
 * Holds what is needed to open thumbnail streams: the header parsers, a cursor source, a
 * byte-array pool and the content resolver, each stored as given, with the parsers list kept by
 * reference.
 */
package app.media.provider;

import loader.ImageLoaderDefaults;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ThumbnailStreamOpener {
    public final ArrayPool byteArrayPool;
    public final CursorProvider cursorProvider;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ThumbnailStreamOpener(ArrayList<ImageHeaderParser> parsers, CursorProvider cursorProvider, ArrayPool byteArrayPool, ContentResolver contentResolver) {
        this.cursorProvider = cursorProvider;
        this.byteArrayPool = byteArrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    static {
        // Runs when this class is initialized; the new instance is not kept.
        new ImageLoaderDefaults();
    }
}
