package unnamed;

final class SchemeHandlerHolder {
    static final BmLinkHandler handler = new BmLinkHandler();
}
