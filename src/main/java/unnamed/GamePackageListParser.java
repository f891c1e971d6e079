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
    public final String parse(String str) {
        JsonElement parse = new JsonParser().parse(str);
        if (parse instanceof JsonObject) {
            // Returns only the gamePackageList array. A missing key, or a value that is not an
            // array, throws.
            return ((JsonArray) parse.getAsJsonObject().get("gamePackageList")).toString();
        }
        return str;
    }
}
