/*
 * Pulls the "games" array out of a JSON reply and returns it as JSON text, so the played-games
 * request deserializes only that array. A missing or non-array field throws JsonParseException
 * instead of returning an empty result.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

final class GamesResponseParser implements ResponseParser {
    final TradeManager manager;

    GamesResponseParser(TradeManager tradeManager) {
        this.manager = tradeManager;
    }

    @Override
    public final String parse(String str) {
        new JsonParser();
        JsonElement games = JsonParser.parseString(str).getAsJsonObject().get("games");
        if (games == null || !(games instanceof JsonArray)) {
            throw new JsonParseException("no games field");
        }
        return games.getAsJsonArray().toString();
    }
}
