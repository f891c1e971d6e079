/*
 * Holds one DeepLinkHandler from DeepLinkHandlerHolder, obtained when this class first loads.
 */
package unnamed;

final class SchemeHandlerHolder {
    static final DeepLinkHandler handler = DeepLinkHandlerHolder.getInstance();
}
