/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A city of the city data file with its districts (field cityList, as the file names it).
 */
public class CityModel {
    private String name;
    private ArrayList<DistrictModel> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<DistrictModel> getCityList() {
        return cityList;
    }
}
