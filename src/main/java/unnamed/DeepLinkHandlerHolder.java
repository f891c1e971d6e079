/*
 * Creates one DeepLinkHandler at class load and returns that instance to every caller.
 */
package unnamed;

public final class DeepLinkHandlerHolder {
    private static final DeepLinkHandler instance = new DeepLinkHandler((byte) 0);

    public static DeepLinkHandler getInstance() {
        return instance;
    }
}
