package json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Reads and writes JSON with one shared {@link Gson}.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The shared Gson instance. */
    public static Gson getGson() {
        return GSON;
    }

    /** Writes the object as JSON ("null" for null). */
    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Writes the object as JSON, see {@link #toJson}. */
    public static String serialize(Object value) {
        return toJson(value);
    }

    /** Writes the object as a JSON tree. */
    public static JsonElement toJsonTree(Object value) {
        return GSON.toJsonTree(value);
    }

    /** Writes the values as a JSON array. */
    public static JsonArray toJsonArray(Collection<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (String value : values) {
                array.add(value);
            }
        }
        return array;
    }

    /** Reads the JSON as an instance of the class; null for null JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Reads the JSON as an instance of the class, or returns the default when it is null or malformed. */
    public static <T> T fromJson(String json, Class<T> type, T defaultValue) {
        try {
            T value = GSON.fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }

    /** Reads the JSON as an instance of the class, see {@link #fromJson(String, Class)}. */
    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** Reads the JSON as an instance of the class, see {@link #fromJson(String, Class)}. */
    public static <T> T deserialize(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** Reads the JSON as an instance of the (generic) type; null for null JSON. */
    public static <T> T fromJsonOfType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** Reads stored JSON data as an instance of the class, null when it is missing or malformed. */
    public static <T> T dataFromJson(String json, Class<T> type) {
        return fromJson(json, type, null);
    }

    /** Reads stored JSON data as an instance of the (generic) type, or the default when it is missing or malformed. */
    public static <T> T dataFromJsonOrDefault(String json, Type type, T defaultValue) {
        try {
            T value = GSON.fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }
}
