package unnamed;

final class GameListParser
        implements ResponseParser {

    final UserAuthManager manager;


    GameListParser(UserAuthManager paramAccountManager) {
        this.manager = paramAccountManager;
    }


    // Extracts the "bookingGameList" array from the response body as JSON text.
    @Override
    public final String parse(String paramString) {
        new avu();
        avp localJsonElement = avu.a(paramString).g().b("bookingGameList");
        if (localJsonElement == null || !(localJsonElement instanceof avn)) {
            throw new avt("no gameList field");
        }
        return localJsonElement.h().toString();
    }
}
