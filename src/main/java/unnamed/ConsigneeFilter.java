package unnamed;

final class ConsigneeFilter implements ResponseParser {
    final CreditsManager creditsManager;

    ConsigneeFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        // Null passes through unchanged. Otherwise the top-level "id" is dropped so it is not
        // parsed into the resulting PrizeInfo.
        if (json == null) {
            return null;
        } else {
            JsonObject object = new JsonParserUtil().parse(json).asObject();
            if (object.members.containsKey("id")) {
                object.remove("id");
            }
            return object.toString();
        }
    }
}
