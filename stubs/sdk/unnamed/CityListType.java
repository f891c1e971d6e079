/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the city data file: a list of provinces.
 */
public class CityListType extends TypeToken<ArrayList<ProvinceModel>> {
    final CityDataHolder holder;

    public CityListType(CityDataHolder holder) {
        this.holder = holder;
    }
}
