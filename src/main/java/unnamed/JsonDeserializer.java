/*
 * Turns a JSON string, or an already parsed value, into an object of a requested Type by trying a
 * fixed, ordered chain of converters.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonDeserializer {
    /**
     * Order matters: convertValue tries converters front to back, so the reflective object adapter
     * is tried only after all the others.
     */
    static List<Deserializer> converters = new ArrayList<>();

    static {
        converters.add(new NumberConverter());
        converters.add(new BooleanConverter());
        converters.add(new CharConverter());
        converters.add(new ListConverter());
        converters.add(new SetTypeAdapter());
        converters.add(new CollectionTypeAdapter());
        converters.add(new ArrayTypeAdapter());
        converters.add(new ReflectiveObjectAdapter());
    }

    public static final <T> T convertValue(Object obj, Type type) {
        for (Deserializer converter : converters) {
            // A converter that accepts the raw type but returns null lets the next one try; if
            // none produce a value, the result is null.
            if (converter.accepts(TypeUtil.getRawType(type))) {
                Object res = converter.deserialize(obj, type);
                if (res != null) {
                    return (T) res;
                }
            }
        }
        return null;
    }

    public static final Object fromJson(String json, Type type) {
        // Null or empty input yields null; a whitespace-only string is trimmed to empty and still
        // passed to convertValue.
        if (json == null || json.length() == 0) {
            return null;
        }
        json = json.trim();
        // Only the outer characters after trimming choose the parser: "[1,2]" goes through
        // JsonArrayParser, "{...}" through JsonObject, and anything else is converted as the raw
        // string.
        if (json.startsWith("[") && json.endsWith("]")) {
            return convertValue(new JsonArrayParser(json), type);
        }
        if (json.startsWith("{") && json.endsWith("}")) {
            return convertValue(new JsonObject(json), type);
        }
        return convertValue(json, type);
    }
}
