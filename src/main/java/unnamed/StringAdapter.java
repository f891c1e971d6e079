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
    public final JsonElement serialize(String obj, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(obj);
    }

    /**
     * If getAsString() fails, an object or array gives its JSON text, and a primitive holding a
     * Number uses String.valueOf. Anything else is rethrown wrapped in JsonParseException.
     */
    @Override
    public final String deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        String obj;
        try {
            obj = element.getAsString();
        } catch (Exception e) {
            if (element instanceof JsonObject) {
                obj = element.getAsJsonObject().toString();
            } else if (element instanceof JsonArray) {
                obj = element.getAsJsonArray().toString();
            } else if (!(element instanceof JsonPrimitive) || !element.getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(e);
            } else {
                obj = String.valueOf(element.getAsJsonPrimitive().getAsNumber());
            }
        }
        return obj;
    }
}
