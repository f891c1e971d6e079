package unnamed;

/**
 * Progress of {@link SkinEngine#loadSkin(String, SkinLoadListener, int)}.
 */
public interface SkinLoadListener {
    void onStart();

    void onSuccess();

    void onFailed(String message);
}
