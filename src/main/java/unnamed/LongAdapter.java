/*
 * Gson adapter for Long that writes plain JSON numbers and reads input leniently, turning blank or
 * "null" text into 0.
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

public final class LongAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
    @Override
    public final JsonElement serialize(Long value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }

    /**
     * If getAsLong() fails, an empty or "null" text gives 0. Other values are rethrown wrapped in JsonParseException.
     */
    @Override
    public final Long deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        Long value;
        try {
            // Quoted digits are parsed, so "42" gives 42. A JSON number with a fraction is
            // truncated, so 7.8 gives 7. Text such as "x" falls into the catch.
            value = element.getAsLong();
        } catch (Exception e) {
            if (element.getAsString().equals("") || element.getAsString().equals("null")) {
                value = Long.valueOf(0);
            } else {
                throw new JsonParseException(e);
            }
        }
        return value;
    }
}
