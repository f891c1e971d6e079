/*
 * Reduces a JSON object reply to the text of its gamePackageList array; for example,
 * {"gamePackageList":[1]} gives [1]. Other replies pass through unchanged.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GamePackageListParser implements ResponseParser {
    final H5gManagerImpl manager;

    GamePackageListParser(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
    }

    @Override
    public final String parse(String response) {
        JsonElement root = new JsonParser().parse(response);
        if (root instanceof JsonObject) {
            return ((JsonArray) root.getAsJsonObject().get("gamePackageList")).toString();
        }
        return response;
    }
}
