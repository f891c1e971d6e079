/*
 * Reduces the balance response to the text of its "balance" member. Input that does not parse to a
 * JSON object is returned unchanged, so the caller then sees the raw response.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BalanceFilter implements ResponseParser {
    final CreditsManager creditsManager;

    BalanceFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        JsonElement parse = new JsonParser().parse(json);
        if (parse instanceof JsonObject) {
            JsonObject creditsObject = parse.getAsJsonObject();
            String balance = creditsObject.get("balance").getAsString();
            return balance;
        }
        return json;
    }
}
