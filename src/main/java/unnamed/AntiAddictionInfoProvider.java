package unnamed;

final class AntiAddictionInfoProvider implements ResponseParser {

  AntiAddictionInfoProvider(H5gManager manager) {
    this.manager = manager;
  }

  final H5gManager manager;

  @Override
  public final String parse(String json) {
    new avu();
    return avu.a(json).g().b("antiAddiction").toString();
  }
}
