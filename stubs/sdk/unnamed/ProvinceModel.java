/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A province of the city data file with its cities.
 */
public class ProvinceModel {
    private String name;
    private ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }
}
