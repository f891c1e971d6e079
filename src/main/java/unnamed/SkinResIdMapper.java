package unnamed;

/**
 * Filters the resource ids a view may skin.
 */
public final class SkinResIdMapper {
    /**
     * Package id of the framework's own resources (android.R).
     */
    private static final int SYSTEM_PACKAGE_ID = 0x01;

    private SkinResIdMapper() {
    }

    /**
     * @return the id itself, or 0 (nothing to skin) for a framework resource
     */
    public static int mapResId(int resId) {
        return (resId >>> 24) == SYSTEM_PACKAGE_ID ? 0 : resId;
    }
}
