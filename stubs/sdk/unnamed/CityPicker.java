/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared city picker. The profile screen builds its popup (popView with the province, city and
 * district wheels) and sets config and cityData; {@link #setUpData()} fills the wheels, starting
 * at the config's default names. Turning a wheel updates the wheels below it; confirm hands the
 * picked province and city to addressSelectListener.
 */
public class CityPicker implements OnWheelChangedListener {
    private static final CityPicker INSTANCE = new CityPicker();

    public CityPickerConfig config;
    public AddressPickerListener addressSelectListener;
    public CityDataHolder cityData;
    public View popView;
    public PopupWindow popupWindow;
    public RelativeLayout titleLayout;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView districtWheel;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public void setUpData() {
        if (cityData == null) {
            cityData = new CityDataHolder();
        }
        List<ProvinceModel> provinces = cityData == null || cityData.provinceList == null
                ? new ArrayList<ProvinceModel>() : cityData.provinceList;
        String[] names = new String[provinces.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
            if (config != null && matches(names[i], config.defaultProvinceName)) {
                selected = i;
            }
        }
        provinceWheel.setItems(names);
        provinceWheel.setCyclic(config != null && config.provinceCyclic);
        provinceWheel.setCurrentItem(selected);
        cityWheel.setCyclic(config != null && config.cityCyclic);
        districtWheel.setCyclic(config != null && config.districtCyclic);
        updateCities(true);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            updateCities(false);
        } else if (wheel == cityWheel) {
            updateDistricts(false);
        } else if (wheel == districtWheel) {
            List<DistrictModel> districts = cityData.currentCity == null ? null : cityData.currentCity.getCityList();
            cityData.currentDistrict = districts == null || newValue >= districts.size() ? null : districts.get(newValue);
        }
    }

    private void updateCities(boolean useDefault) {
        List<ProvinceModel> provinces = cityData == null ? null : cityData.provinceList;
        int index = provinceWheel.getCurrentItem();
        cityData.currentProvince = provinces == null || index >= provinces.size() ? null : provinces.get(index);
        List<CityModel> cities = cityData.currentProvince == null ? null : cityData.currentProvince.getCityList();
        int count = cities == null ? 0 : cities.size();
        String[] names = new String[count];
        int selected = 0;
        for (int i = 0; i < count; i++) {
            names[i] = cities.get(i).getName();
            if (useDefault && config != null && matches(names[i], config.defaultCityName)) {
                selected = i;
            }
        }
        cityWheel.setItems(names);
        cityWheel.setCurrentItem(selected);
        updateDistricts(useDefault);
    }

    private void updateDistricts(boolean useDefault) {
        List<CityModel> cities = cityData.currentProvince == null ? null : cityData.currentProvince.getCityList();
        int index = cityWheel.getCurrentItem();
        cityData.currentCity = cities == null || index >= cities.size() ? null : cities.get(index);
        List<DistrictModel> districts = cityData.currentCity == null ? null : cityData.currentCity.getCityList();
        int count = districts == null ? 0 : districts.size();
        String[] names = new String[count];
        int selected = 0;
        for (int i = 0; i < count; i++) {
            names[i] = districts.get(i).getName();
            if (useDefault && config != null && matches(names[i], config.defaultDistrictName)) {
                selected = i;
            }
        }
        districtWheel.setItems(names);
        districtWheel.setCurrentItem(selected);
        cityData.currentDistrict = count == 0 ? null : districts.get(selected);
    }

    /**
     * "浙江" matches "浙江省" and the other way round.
     */
    private static boolean matches(String name, String wanted) {
        return name != null && wanted != null && !wanted.isEmpty()
                && (name.startsWith(wanted) || wanted.startsWith(name));
    }

    /**
     * Hands the current province and city (null when the data has none) to the listener.
     */
    void confirm() {
        if (addressSelectListener != null && cityData != null) {
            ProvinceInfo province = cityData.currentProvince == null ? null : new ProvinceInfo(cityData.currentProvince.getName());
            CityInfo city = cityData.currentCity == null ? null : new CityInfo(cityData.currentCity.getName());
            addressSelectListener.onAddressPicked(province, city);
        }
        dismiss();
    }

    void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Undoes the dimming when the popup is gone.
     */
    void onDismissed() {
        if (config != null && config.showBackground && config.context instanceof Activity) {
            CityPickerUtils.setBackgroundAlpha((Activity) config.context, 1.0F);
        }
    }
}
