/*
 * create builds a fresh wrapper for each requested type and captures that type's raw class.
 * Reading delegates to the shared adapter and then type-checks the result; writing passes straight
 * through.
 */
package app.json.adapter;

import java.io.IOException;

import com.google.gson.Gson;
import app.json.ParsingException;
import app.json.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Serves the adapter for the base type and all of its subtypes;
 * each value read is checked against the requested type.
 */
public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {

    public final Class baseType;
    public final TypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        // isAssignableFrom lets the base class and any subclass or implementer through; with base
        // Number, a request for Integer matches, while a request for String gets null.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader in) throws IOException {
                final Object value = TypeHierarchyAdapterFactory.this.adapter.read(in);
                // Null passes unchecked. Example: with base Number and Integer requested, a Long
                // returned by the shared adapter raises a ParsingException that names both
                // classes.
                if (value != null && !rawType.isInstance(value)) {
                    throw new ParsingException("Expected a " + rawType.getName()
                            + " but was " + value.getClass().getName());
                }
                return value;
            }

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                // Writes are not checked; the shared adapter receives the value as is.
                TypeHierarchyAdapterFactory.this.adapter.write(out, value);
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
