package unnamed;

final class GamesResponseParser implements ResponseParser {
    final TradeManager manager;

    GamesResponseParser(TradeManager tradeManager) {
        this.manager = tradeManager;
    }

    @Override
    public final String parse(String str) {
        new JsonParserUtil();
        JsonNode games = JsonParserUtil.parse(str).asObject().get("games");
        if (games == null || !(games instanceof JsonArrayNode)) {
            throw new JsonFormatException("no games field");
        }
        return games.asArray().toString();
    }
}
