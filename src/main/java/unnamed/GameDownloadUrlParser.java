package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GameDownloadUrlParser implements ResponseParser {
    final H5gManagerImpl manager;

    GameDownloadUrlParser(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
    }

    @Override
    public final String parse(String str) {
        JsonElement parse = new JsonParser().parse(str);
        // A non-object response passes through unchanged. An object without gameDownloadUrl
        // throws.
        if (parse == null || !(parse instanceof JsonObject)) {
            return str;
        }
        return parse.getAsJsonObject().get("gameDownloadUrl").getAsString();
    }
}
