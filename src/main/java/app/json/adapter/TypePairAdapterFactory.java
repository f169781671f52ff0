/*
 * A Gson factory that returns one shared adapter when the requested raw class is exactly one of
 * two classes, and otherwise returns null so that Gson tries other factories.
 */
package app.json.adapter;

import com.google.gson.Gson;
import app.json.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

/**
 * 指定两种类型
 * 不兼容所有类型
 */
public final class TypePairAdapterFactory implements TypeAdapterFactory {

    public final Class primaryType;
    public final Class secondaryType;
    public final TypeAdapter adapter;

    /**
     * The adapter parameter is typed MultiTypeAdapter but is stored as a plain TypeAdapter.
     */
    public TypePairAdapterFactory(Class primaryType, Class secondaryType, MultiTypeAdapter adapter) {
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Identity comparison, so subclasses of either class do not match.
        return (rawType == primaryType || rawType == secondaryType) ? adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + primaryType.getName() + "+" + secondaryType.getName()
                + ",adapter=" + adapter + "]";
    }
}
