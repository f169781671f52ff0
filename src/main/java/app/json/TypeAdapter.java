package app.json;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads values of type T from JSON and writes them back to JSON.
 */
public abstract class TypeAdapter<T> extends com.google.gson.TypeAdapter<T>
{

    /**
     * Reads a value of type T from the given reader.
     */
    public abstract T read(JsonReader in) throws IOException;

    /**
     * Writes the given value to the writer in JSON format.
     */
    public abstract void write(JsonWriter out, T value) throws IOException;

}
