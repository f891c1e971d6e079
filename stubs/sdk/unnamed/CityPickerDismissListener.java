/*
 * Stand-in for part of the city picker library (liji citypickerview, not served by any registry),
 * whose classes the profile screen names in this package: only the members it uses.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Restores the screen behind the picker when its popup closes.
 */
public class CityPickerDismissListener implements PopupWindow.OnDismissListener {
    final CityPicker picker;

    public CityPickerDismissListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss() {
        picker.onDismissed();
    }
}
