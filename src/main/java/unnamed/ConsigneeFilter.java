/*
 * Removes the "id" member from the consignee JSON before it is handed on, and passes null straight
 * through as null. Non-null input must parse to a JSON object, because getAsJsonObject is called
 * without a type check.
 */
package unnamed;

import com.google.gson.JsonObject;

final class ConsigneeFilter implements ResponseParser {
    final CreditsManager creditsManager;

    ConsigneeFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        if (json == null) {
            return null;
        } else {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            if (object.has("id")) {
                object.remove("id");
            }
            return object.toString();
        }
    }
}
