/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.content.Context;

/**
 * Settings of the city picker, filled field by field, then {@link #build()}. The item layout
 * fields are kept for the caller; this picker draws its rows itself.
 */
public class CityPickerConfigBuilder {
    final Context context;
    public String title;
    public int titleTextSize;
    public String titleBackgroundColor;
    public String titleTextColor;
    public String confirmText;
    public String confirmTextColor;
    public int confirmTextSize;
    public String cancelText;
    public String cancelTextColor;
    public int cancelTextSize;
    public ShowMode wheelType = ShowMode.PRO_CITY;
    public boolean showBackground;
    public String defaultProvinceName;
    public String defaultCityName;
    public String defaultDistrictName;
    public boolean provinceCyclic;
    public boolean cityCyclic;
    public boolean districtCyclic;
    public int customItemLayout;
    public int customItemTextViewId;

    public CityPickerConfigBuilder(Context context) {
        this.context = context;
    }

    public CityPickerConfig build() {
        return new CityPickerConfig(this);
    }
}
