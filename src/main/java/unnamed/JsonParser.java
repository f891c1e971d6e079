package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * The app's access to JSON: objects through GsonFactory's Gson, trees through Gson's parser. Parse
 * errors are thrown as com.google.gson.JsonParseException (JsonSyntaxException).
 */
public final class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    public static Gson getGson() {
        return GsonFactory.getGson();
    }

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return getGson().fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return getGson().toJson(src);
    }

    public JsonElement parse(String json) {
        return parseString(json);
    }

    public static JsonElement parseString(String json) {
        return new com.google.gson.JsonParser().parse(json);
    }
}
