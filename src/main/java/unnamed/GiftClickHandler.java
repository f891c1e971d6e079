package unnamed;

/**
 * Claim action of the first-launch gift dialog.
 */
public interface GiftClickHandler {
    void onGiftClick();
}
