/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

/**
 * Which wheels the city picker shows: the province only, or province and city.
 */
public enum ShowMode {
    PRO,
    PRO_CITY
}
