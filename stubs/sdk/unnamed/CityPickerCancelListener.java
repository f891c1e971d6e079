/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.view.View;

/**
 * Closes the picker without a choice.
 */
public class CityPickerCancelListener implements View.OnClickListener {
    final CityPicker picker;

    public CityPickerCancelListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dismiss();
    }
}
