/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.content.Context;

/**
 * Look and start values of the city picker; made by {@link CityPickerConfigBuilder#build()}.
 * Colours are "#AARRGGBB"/"#RRGGBB" text, sizes sp (0 keeps the layout's).
 */
public class CityPickerConfig {
    public final Context context;
    public final ShowMode wheelType;
    public final boolean showBackground;
    public final int titleTextSize;
    public final int confirmTextSize;
    public final int cancelTextSize;
    public final String defaultProvinceName;
    public final String defaultCityName;
    public final String defaultDistrictName;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final boolean districtCyclic;
    private final String title;
    private final String titleBackgroundColor;
    private final String titleTextColor;
    private final String confirmText;
    private final String confirmTextColor;
    private final String cancelText;
    private final String cancelTextColor;

    CityPickerConfig(CityPickerConfigBuilder builder) {
        context = builder.context;
        wheelType = builder.wheelType;
        showBackground = builder.showBackground;
        titleTextSize = builder.titleTextSize;
        confirmTextSize = builder.confirmTextSize;
        cancelTextSize = builder.cancelTextSize;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrictName = builder.defaultDistrictName;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        title = builder.title;
        titleBackgroundColor = builder.titleBackgroundColor;
        titleTextColor = builder.titleTextColor;
        confirmText = builder.confirmText;
        confirmTextColor = builder.confirmTextColor;
        cancelText = builder.cancelText;
        cancelTextColor = builder.cancelTextColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }
}
