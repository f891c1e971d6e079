/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

/**
 * A district of the city data file.
 */
public class DistrictModel {
    private String name;

    public String getName() {
        return name;
    }
}
