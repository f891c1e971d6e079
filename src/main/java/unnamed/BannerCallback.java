package unnamed;

/**
 * Visibility of an HTML banner shown over a page.
 */
public interface BannerCallback {
    void onShown();

    void onHidden();
}
