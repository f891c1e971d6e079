/*
 * Reduces a reply to its gameDownloadUrl string; a reply that does not parse to a JSON object is
 * returned unchanged.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GameDownloadUrlParser implements ResponseParser {
    final H5gManagerImpl manager;

    GameDownloadUrlParser(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
    }

    @Override
    public final String parse(String response) {
        JsonElement root = new JsonParser().parse(response);
        if (root == null || !(root instanceof JsonObject)) {
            return response;
        }
        // For example, {"gameDownloadUrl":"u"} yields u.
        return root.getAsJsonObject().get("gameDownloadUrl").getAsString();
    }
}
