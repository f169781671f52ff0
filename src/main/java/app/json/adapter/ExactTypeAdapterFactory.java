/*
 * A Gson factory that hands out one fixed adapter for a single class and declines every other
 * type.
 */
package app.json.adapter;

import com.google.gson.Gson;
import app.json.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {

    public final Class type;
    public final TypeAdapter adapter;

    public ExactTypeAdapterFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Compares the raw class by identity, so subclasses get null and Gson moves on to other
        // factories, while every parameterization of the class gets the same adapter.
        return type.getRawType() == this.type ? adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
