package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

final class GameListParser
        implements ResponseParser {

    final UserAuthManager manager;


    GameListParser(UserAuthManager paramAccountManager) {
        this.manager = paramAccountManager;
    }


    // Extracts the "bookingGameList" array from the response body as JSON text.
    @Override
    public final String parse(String paramString) {
        new JsonParser();
        JsonElement localJsonElement = JsonParser.parseString(paramString).getAsJsonObject().get("bookingGameList");
        if (localJsonElement == null || !(localJsonElement instanceof JsonArray)) {
            throw new JsonParseException("no gameList field");
        }
        return localJsonElement.getAsJsonArray().toString();
    }
}
