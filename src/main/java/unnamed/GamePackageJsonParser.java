/*
 * Narrows a gift-package reply to the text of its gamePackageList array before the request layer
 * converts it into the list type.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GamePackageJsonParser implements ResponseParser {
    final H5gManager owner;

    GamePackageJsonParser(H5gManager owner) {
        this.owner = owner;
    }

    @Override
    public final String parse(String data) {
        new JsonParser();
        JsonElement element = JsonParser.parseString(data);
        // An object root must hold gamePackageList as an array; any other root, such as a bare
        // array, is passed through unchanged.
        if (element instanceof JsonObject) {
            return ((JsonArray) ((JsonObject) element).get("gamePackageList")).toString();
        } else {
            return data;
        }
    }
}
