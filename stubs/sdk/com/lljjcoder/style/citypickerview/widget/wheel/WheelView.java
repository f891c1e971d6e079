/*
 * Stand-in for the city picker library's WheelView (liji citypickerview, not served by any
 * registry): a wheel of text items built on the platform NumberPicker, with the members the city
 * picker uses.
 */
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of names and lets the user turn to one; listeners added with {@link #a} hear each
 * change of the selected index.
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private int itemCount;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(this);
        setItems(new String[0]);
    }

    /**
     * Adds a listener of selection changes.
     */
    public void a(OnWheelChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces the items; the first one is selected. An empty list shows one blank row.
     */
    public void setItems(String[] items) {
        itemCount = items == null ? 0 : items.length;
        String[] shown = itemCount == 0 ? new String[]{""} : items;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(0);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(this, oldVal, newVal);
        }
    }
}
