/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The parsed city data (from the asset jsonFileName) with its lookup tables and the current
 * selection; the profile screen fills it.
 */
public class CityDataHolder {
    public String jsonFileName;
    public ArrayList<ProvinceModel> provinceList = new ArrayList<>();
    public ProvinceModel[] provinceArray;
    public ArrayList<ArrayList<CityModel>> cityLists;
    public ArrayList<ArrayList<ArrayList<DistrictModel>>> districtLists;
    public ProvinceModel currentProvince;
    public CityModel currentCity;
    public DistrictModel currentDistrict;
    /** province name to its cities */
    public final Map<String, CityModel[]> provinceCityMap = new HashMap<>();
    /** province + city name to the city's districts */
    public final Map<String, DistrictModel[]> cityDistrictMap = new HashMap<>();
    /** province + city + district name to the district */
    public final Map<String, DistrictModel> districtMap = new HashMap<>();
}
