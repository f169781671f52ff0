/*
 * Reads any JSON value into a tree of Gson JsonArray, JsonObject and JsonNull elements plus app
 * JsonValue leaves, and writes such trees back. Both directions recurse: readElement walks the
 * reader token by token and builds containers from nested calls, while writeElement dispatches on
 * the element's class and emits the matching writer calls. read and write are thin wrappers that
 * let the pair be used as a TypeAdapter.
 */
package app.json.adapter;

import java.io.IOException;
import java.util.Map;

import com.google.gson.internal.LazilyParsedNumber;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import app.json.JsonValue;
import app.json.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * JSON转换为JsonElement的适配器
 */
public final class JsonElementAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        return readElement(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Any value that is not a JsonElement fails this cast.
        final JsonElement element = (JsonElement) value;
        writeElement(element, out);
    }

    /**
     * Expects the reader to sit at the start of a value; on return it has consumed exactly that
     * value, including any nested containers.
     */
    public static JsonElement readElement(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY: {
                final JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    JsonElement element = readElement(in);
                    if (element == null) {
                        element = JsonNull.INSTANCE;
                    }
                    array.add(element);
                }
                in.endArray();
                return array;
            }
            case BEGIN_OBJECT: {
                final JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) {
                    // Members are stored with Gson's JsonObject.add, so a repeated key keeps its
                    // last value.
                    final String key = in.nextName();
                    JsonElement element = readElement(in);
                    if (element == null) {
                        element = JsonNull.INSTANCE;
                    }
                    object.add(key, element);
                }
                in.endObject();
                return object;
            }
            case STRING:
                return new JsonValue(in.nextString());
            case NUMBER:
                // The number text is kept in a LazilyParsedNumber, so values such as
                // 12345678901234567890 or 1.10 are not rounded or reformatted when read.
                return new JsonValue(new LazilyParsedNumber(in.nextString()));
            case BOOLEAN:
                return new JsonValue(in.nextBoolean());
            case NULL:
                in.nextNull();
                return JsonNull.INSTANCE;
            // Reached for tokens that cannot start a value, such as END_ARRAY, NAME or
            // END_DOCUMENT.
            default:
                throw new IllegalArgumentException();
        }
    }

    public static void writeElement(JsonElement element, JsonWriter out) throws IOException {
        // A Java null and JsonNull both write as JSON null.
        if (element == null || element instanceof JsonNull) {
            out.nullValue();
        } else if (element instanceof JsonValue) {
            final JsonValue value = (JsonValue) element;
            final Object raw = value.value;
            // The class of the wrapped value picks the writer overload; anything that is neither a
            // Number nor a Boolean is written through getAsString.
            if (raw instanceof Number) {
                out.value(value.getAsNumber());
            } else if (raw instanceof Boolean) {
                out.value(value.getAsBoolean());
            } else {// String
                out.value(value.getAsString());
            }
        } else if (element instanceof JsonArray) {
            out.beginArray();
            for (JsonElement defaultElement : element.getAsJsonArray()) {
                writeElement(defaultElement, out);
            }
            out.endArray();
        } else if (element instanceof JsonObject) {
            out.beginObject();
            if (!(element instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + element);
            }
            // Members are written in the object's own iteration order, each name before its
            // recursively written value.
            for (Object entry : ((JsonObject) element).entrySet()) {
                final Map.Entry member = (Map.Entry) entry;
                out.name((String) member.getKey());
                writeElement((JsonElement) member.getValue(), out);
            }
            out.endObject();
        } else {
            // Any other JsonElement subclass, including Gson's own JsonPrimitive, is rejected
            // here.
            throw new IllegalArgumentException("Couldn't write " + element.getClass());
        }
    }
}
