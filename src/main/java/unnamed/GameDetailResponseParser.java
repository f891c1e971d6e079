/*
 * Reduces a reply to the text of its gameDetailedInfo object, with no fallback for replies of any
 * other shape.
 */
package unnamed;

final class GameDetailResponseParser implements ResponseParser {
    final H5gManagerImpl manager;

    GameDetailResponseParser(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
    }

    @Override
    public final String parse(String response) {
        return new JsonParser().parse(response).getAsJsonObject().get("gameDetailedInfo").getAsJsonObject().toString();
    }
}
