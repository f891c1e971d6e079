/*
 * Converts between Java arrays and JSON data: convertValue builds a typed array from a parsed JSON
 * array, serialize turns any array into a list whose elements pass through
 * JsonConverter.toSerializable, and supports accepts every array class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter implements Deserializer, Serializer {
    @Override
    public final Object convertValue(Object value, Type type)
    {
        Object result = null;
        // The value's class must equal JsonArrayParser exactly, so subclasses and any other value
        // give a null result; a null value throws here.
        if (value.getClass().equals(JsonArrayParser.class)) {
            JsonArrayParser jsonArray = (JsonArrayParser) value;
            if (type instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            }
            // For String[].class this yields String, and each element is converted to that type
            // through JsonDeserializer before it is stored.
            Class elemType = ((Class)type).getComponentType();
            int size = jsonArray.elements.size();
            result = Array.newInstance(elemType, size);
            for (int i = 0; i < size; ++i) {
                Object item = jsonArray.get(i);
                Array.set(result, i, JsonDeserializer.convertValue(item, elemType));
            }
        }
        return result;
    }
    
    @Override
    public final Object serialize(Object value) {
        // value may be any array, including a primitive array such as int[]; elements are read
        // through java.lang.reflect.Array.
        int length = Array.getLength(value);
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < length; ++i) {
            list.add(JsonConverter.toSerializable(Array.get(value, i)));
        }
        return list;
    }
    
    @Override
    public final boolean supports(Class<?> type) {
        return type.isArray();
    }
}
