package unnamed;

/**
 * Told which province and city the user picked in the city picker; either may be null.
 */
public abstract class AddressPickerListener {
    public abstract void onAddressPicked(ProvinceInfo province, CityInfo city);
}
