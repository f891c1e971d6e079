/*
 * Gson serializer and deserializer for Double that writes values as plain JSON numbers and reads
 * input leniently, so blank or "null" text becomes 0.0 instead of failing the whole parse.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class DoubleAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
    DoubleAdapter() {
    }

    @Override
    public final JsonElement serialize(Double value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }

    /**
     * If getAsDouble() fails, an empty or "null" text gives 0.0. Any other value is rethrown wrapped in JsonParseException.
     */
    @Override
    public final Double deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        Double value;
        try {
            // getAsDouble also parses quoted numeric text, so "3.5" in quotes gives 3.5, while
            // text such as "abc" throws and drops into the catch below.
            value = element.getAsDouble();
        } catch (Exception e) {
            if (element.getAsString().equals("") || element.getAsString().equals("null")) {
                value = Double.valueOf(0.0d);
            } else {
                throw new JsonParseException(e);
            }
        }
        return value;
    }
}
