package unnamed;

/**
 * Screen size classes ScreenAdapter sorts the device into (values of
 * Configuration.SCREENLAYOUT_SIZE_*).
 */
public final class LayoutType {
    public static final int UNDEFINED = 0;
    public static final int SMALL = 1;
    public static final int NORMAL = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;

    private LayoutType() {
    }
}
