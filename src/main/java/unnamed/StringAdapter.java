/*
 * Gson adapter for String that writes plain JSON strings and reads input leniently, so a field
 * typed String can accept a nested object or array as its JSON text.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
    StringAdapter() {
    }

    @Override
    public final JsonElement serialize(String value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value);
    }

    /**
     * If getAsString() fails, an object or array gives its JSON text, and a primitive holding a
     * Number uses String.valueOf. Anything else is rethrown wrapped in JsonParseException.
     */
    @Override
    public final String deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        String value;
        try {
            // Any primitive succeeds here, so 5 reads as "5". A one-element array also succeeds
            // and gives its element's text, so ["x"] gives "x".
            value = element.getAsString();
        } catch (Exception e) {
            if (element instanceof JsonObject) {
                // An object keeps its compact JSON form, so {"a":1} becomes the text {"a":1}. A
                // longer array such as [1,2] becomes "[1,2]".
                value = element.getAsJsonObject().toString();
            } else if (element instanceof JsonArray) {
                value = element.getAsJsonArray().toString();
            } else if (!(element instanceof JsonPrimitive) || !element.getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(e);
            } else {
                value = String.valueOf(element.getAsJsonPrimitive().getAsNumber());
            }
        }
        return value;
    }
}
