/*
 * Pulls the "antiAddiction" member out of a JSON object response and returns that member
 * re-serialized as JSON text.
 */
package unnamed;

final class AntiAddictionInfoProvider implements ResponseParser {

  AntiAddictionInfoProvider(H5gManager manager) {
    this.manager = manager;
  }

  final H5gManager manager;

  @Override
  public final String parse(String json) {
    new JsonParser();
    return JsonParser.parseString(json).getAsJsonObject().get("antiAddiction").toString();
  }
}
