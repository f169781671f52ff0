package app.media.provider;

import loader.ImageLoaderDefaults;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageTypeRegistry {
    public final ArrayPool cache;
    public final CursorProvider cursorProvider;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageTypeRegistry(ArrayList<ImageHeaderParser> list, CursorProvider cursorProvider2, ArrayPool imageResourceCache, ContentResolver contentResolver2) {
        this.cursorProvider = cursorProvider2;
        this.cache = imageResourceCache;
        this.contentResolver = contentResolver2;
        this.parsers = list;
    }

    static {
        new ImageLoaderDefaults();
    }
}
