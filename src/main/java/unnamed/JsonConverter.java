/*
 * Turns an object into JSON text in two stages. First, toSerializable runs the object through a
 * fixed, ordered list of converters to get a simple value, a collection or a map. Then toJson
 * quotes the simple value, or wraps the collection or map in a JSON array or object builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonConverter {
    /**
     * List order sets priority, because the loop in toSerializable stops at the first non-null
     * result.
     */
    private static List<Serializer> converters = new ArrayList();

    static {
        converters.add(new NumberConverter());
        converters.add(new BooleanConverter());
        converters.add(new CharConverter());
        converters.add(new ListConverter());
        converters.add(new CollectionTypeAdapter());
        converters.add(new ArrayTypeAdapter());
        converters.add(new ReflectiveObjectAdapter());
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        Object serializable = toSerializable(obj);
        if (TypeUtil.isSimpleType(serializable.getClass())) {
            return JsonObject.quote(serializable.toString());
        }
        if (Collection.class.isAssignableFrom(serializable.getClass())) {
            return new JsonArrayParser((List) serializable).toString();
        }
        if (Map.class.isAssignableFrom(serializable.getClass())) {
            return new JsonObject((Map) serializable).toString();
        }
        // Converter output that is none of these three shapes is rejected.
        throw new IllegalArgumentException("Unsupported Class : " + serializable.getClass());
    }

    public static Object toSerializable(Object obj) {
        if (obj == null) {
            return null;
        }
        // The first converter that accepts the class and yields a value wins.
        for (Serializer serializer : converters) {
            if (serializer.canConvert(obj.getClass())) {
                Object converted = serializer.convert(obj);
                if (converted != null) {
                    return converted;
                }
            }
        }
        // Reached when no converter accepts the class, or when every converter that accepts it
        // returns null.
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}
