/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.view.View;

/**
 * Takes the current wheels as the choice and closes the picker.
 */
public class CityPickerConfirmListener implements View.OnClickListener {
    final CityPicker picker;

    public CityPickerConfirmListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.confirm();
    }
}
