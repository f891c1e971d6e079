/*
 * Response parser for the booking game list, returning the field's JSON text in the shape
 * BookingGameListType describes.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

final class GameListParser
        implements ResponseParser {

    final UserAuthManager manager;


    GameListParser(UserAuthManager userAuthManager) {
        this.manager = userAuthManager;
    }


    // Extracts the "bookingGameList" array from the response body as JSON text.
    @Override
    public final String parse(String response) {
        // The new instance is discarded; parseString is a static call.
        new JsonParser();
        JsonElement bookingGameList = JsonParser.parseString(response).getAsJsonObject().get("bookingGameList");
        // A missing or non-array field throws JsonParseException instead of returning empty text.
        if (bookingGameList == null || !(bookingGameList instanceof JsonArray)) {
            throw new JsonParseException("no gameList field");
        }
        return bookingGameList.getAsJsonArray().toString();
    }
}
