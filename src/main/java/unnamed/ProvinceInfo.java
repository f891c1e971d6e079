package unnamed;

/**
 * A province of the city picker.
 */
public final class ProvinceInfo {
    private final String name;

    public ProvinceInfo(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
