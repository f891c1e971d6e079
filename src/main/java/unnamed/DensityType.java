package unnamed;

/**
 * Screen densities ScreenAdapter sorts the device into (their dpi values).
 */
public final class DensityType {
    public static final int LDPI = 120;
    public static final int MDPI = 160;
    public static final int TVDPI = 213;
    public static final int HDPI = 240;
    public static final int XHDPI = 320;
    public static final int DPI_400 = 400;
    public static final int XXHDPI = 480;
    public static final int XXXHDPI = 640;

    private DensityType() {
    }
}
