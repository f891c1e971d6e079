package unnamed;

final class PrizeDetailFilter implements ResponseParser {
    final CreditsManager creditsManager;

    PrizeDetailFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        // Flattens the response, for example {"userPoints":120,"goods":{"id":7}} becomes
        // {"id":7,"userPoints":120}. Input that is not an object passes through unchanged.
        JsonValue parse = new JsonParserUtil().parse(json);
        if (parse instanceof JsonObject) {
            JsonObject currentObject = parse.asObject();
            long userPoints = currentObject.get("userPoints").asLong();
            JsonObject goods = currentObject.get("goods").asObject();
            goods.put("userPoints", Long.valueOf(userPoints));
            json = goods.toString();
        }
        return json;
    }
}
