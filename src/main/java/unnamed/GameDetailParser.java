/*
 * Unwraps a reply by returning only the text of its nested gameDetailedInfo object, e.g.
 * {"gameDetailedInfo":{"gameId":5}} becomes {"gameId":5}.
 */
package unnamed;

import com.google.gson.JsonElement;

final class GameDetailParser implements ResponseParser {
    GameDetailParser() {
    }

    @Override
    public final String parse(String data) {
        new JsonParser();
        JsonElement root = JsonParser.parseString(data);
        return root.getAsJsonObject().get("gameDetailedInfo").getAsJsonObject().toString();
    }
}
