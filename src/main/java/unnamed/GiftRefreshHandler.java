package unnamed;

/**
 * Dismiss action of the first-launch gift dialog: the gift entry is shown again.
 */
public interface GiftRefreshHandler {
    void onRefreshGift();
}
