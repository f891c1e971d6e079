/*
 * Gson adapter for Integer that writes plain JSON numbers and reads input leniently, turning blank
 * or "null" text into 0 instead of failing.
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

public final class IntegerAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public final JsonElement serialize(Integer value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }

    /**
     * If getAsInt() fails, an empty or "null" text gives 0. Any other value is rethrown wrapped in JsonParseException.
     */
    @Override
    public final Integer deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        Integer value;
        try {
            // A JSON number is truncated, so 12.9 gives 12. Quoted text is parsed as an integer,
            // so "12" gives 12, while "12.9" throws and drops into the catch.
            value = element.getAsInt();
        } catch (Exception e) {
            // Only the exact texts "" and "null" map to 0. Text holding a single space is
            // rethrown.
            if (element.getAsString().equals("") || element.getAsString().equals("null")) {
                value = Integer.valueOf(0);
            } else {
                throw new JsonParseException(e);
            }
        }
        return value;
    }
}
