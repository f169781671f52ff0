package app.json.adapter;

import app.json.TypeAdapter;

/**
 * An adapter that serves more than one type; TypePairAdapterFactory hands the same one out for
 * both of its types.
 */
public abstract class MultiTypeAdapter<T> extends TypeAdapter<T> {
}
