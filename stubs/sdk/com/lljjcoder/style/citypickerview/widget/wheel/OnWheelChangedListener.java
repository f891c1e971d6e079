/*
 * Stand-in for the city picker library's wheel listener (liji citypickerview, not served by any
 * registry).
 */
package com.lljjcoder.style.citypickerview.widget.wheel;

/**
 * Told when the selected item of a wheel changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
