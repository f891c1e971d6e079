/*
 * Flattens the prize-detail response. When the input parses to a JSON object, its "goods" object
 * is returned with the top-level userPoints copied in as a number. For example,
 * {"userPoints":300,"goods":{"id":5}} becomes {"id":5,"userPoints":300}. Input that is not an
 * object is returned as is.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PrizeDetailFilter implements ResponseParser {
    final CreditsManager creditsManager;

    PrizeDetailFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        JsonElement parse = new JsonParser().parse(json);
        if (parse instanceof JsonObject) {
            JsonObject currentObject = parse.getAsJsonObject();
            long userPoints = currentObject.get("userPoints").getAsLong();
            JsonObject goods = currentObject.get("goods").getAsJsonObject();
            goods.addProperty("userPoints", Long.valueOf(userPoints));
            json = goods.toString();
        }
        return json;
    }
}
