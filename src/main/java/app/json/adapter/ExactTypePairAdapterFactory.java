/*
 * A Gson factory that returns one shared adapter when the requested raw class is exactly either of
 * two given classes, and null otherwise, so that Gson tries its other factories.
 */
package app.json.adapter;

import com.google.gson.Gson;
import app.json.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * 指定两个类型
 */
public final class ExactTypePairAdapterFactory implements TypeAdapterFactory {

    public final Class primaryType;
    public final Class secondaryType;
    public final TypeAdapter adapter;

    public ExactTypePairAdapterFactory(Class primaryType, Class secondaryType, TypeAdapter adapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Identity checks only, so a subclass of either type is not matched.
        if (rawType == primaryType || rawType == secondaryType) {
            return adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // The description names the secondary type first.
        return "Factory[type=" + secondaryType.getName() + "+" + primaryType.getName()
                + ",adapter=" + adapter + "]";
    }
}
