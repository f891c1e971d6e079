package unnamed;

final class BalanceFilter implements ResponseParser {
    final CreditsManager creditsManager;

    BalanceFilter(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }

    @Override
    public final String parse(String json) {
        JsonValue parse = new JsonParserUtil().parse(json);
        if (parse instanceof JsonObject) {
            JsonObject creditsObject = parse.asObject();
            // Returns only the balance text, which matches the String.class response type in
            // requestCreditsBalance.
            String balance = creditsObject.get("balance").asString();
            return balance;
        }
        return json;
    }
}
