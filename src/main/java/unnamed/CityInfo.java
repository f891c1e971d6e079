package unnamed;

/**
 * A city of the city picker.
 */
public final class CityInfo {
    private final String name;

    public CityInfo(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
