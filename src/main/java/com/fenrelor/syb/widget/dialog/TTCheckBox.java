/*
 * Combines a CheckBox and a label in a horizontal row that toggles as one control and colors the
 * label by checked state. The three-argument constructor reads text, checked and unchecked label
 * colors and a button drawable from the TTCheckBox styleable, falls back to resource defaults,
 * then inflates the row. This view is the click listener of the row, the box and the label.
 * onClick toggles the box when the tap did not land on it, recolors the label, then forwards to
 * the listener given to setOnClickListener.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ResourceUtil;

public class TTCheckBox extends LinearLayout implements View.OnClickListener {

    CheckBox checkBox;
    TextView textView;

    String text;
    ColorStateList checkedTextColor;
    ColorStateList uncheckedTextColor;
    Drawable buttonDrawable;
    View.OnClickListener clickListener;

    /**
     * Does not inflate the layout, so checkBox and textView stay null with this constructor.
     */
    public TTCheckBox(Context context) {
        super(context);
    }

    public TTCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read by index: 0 is the label text, 1 and 2 are the checked and unchecked colors, and 3
        // is the button drawable; missing entries fall back below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TTCheckBox, defStyleAttr, 0);
        text = typedArray.getString(0);
        checkedTextColor = typedArray.getColorStateList(1);
        if (checkedTextColor == null) {
            checkedTextColor = ResourceUtil.getColorStateList(R.color.text_checkedstateText_primary);
        }
        uncheckedTextColor = typedArray.getColorStateList(2);
        if (uncheckedTextColor == null) {
            uncheckedTextColor = ResourceUtil.getColorStateList(R.color.text_checkedstateTextSecondary);
        }
        buttonDrawable = typedArray.getDrawable(3);
        if (buttonDrawable == null) {
            buttonDrawable = ResourceUtil.getDefaultDrawable();
        }
        // Recycled once all four values are read; the TypedArray must not be touched after this.
        typedArray.recycle();

        // Calls the superclass directly because the override below only stores an outside listener
        // and would not make this view the row's handler.
        super.setOnClickListener(this);

        inflate(context, R.layout.layout_ttcheckbox, this);
        setOrientation(LinearLayout.HORIZONTAL);

        checkBox = (CheckBox) findViewById(R.id.widget_tt_check_box);
        checkBox.setButtonDrawable(buttonDrawable);
        // The CheckBox toggles itself on its own click before this listener runs, which is why
        // onClick skips the manual toggle for it.
        checkBox.setOnClickListener(this);

        textView = (TextView) findViewById(R.id.textView);
        // The label color is not set here; it follows the checked state only after onClick or
        // setChecked.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on the row or label toggle the box by hand, while a tap on the box has already
        // toggled it. Example: the box is unchecked and the label is tapped, so the box becomes
        // checked and the label takes checkedTextColor.
        if (v.getId() != R.id.widget_tt_check_box) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        if (textView != null) {
            if (checkBox.isChecked()) {
                textView.setTextColor(checkedTextColor);
            } else {
                textView.setTextColor(uncheckedTextColor);
            }
        }
        // The outside listener receives the view that was actually tapped, which may be the box,
        // the label or the row.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Made clickable so that taps on the row reach this view.
        if (!isClickable()) {
            setClickable(true);
        }
        this.clickListener = listener;
        // Keeps this on the CheckBox. Direct taps on the box recolor the label before they
        // reach the listener.
        checkBox.setOnClickListener(this);
    }

    /**
     * Sets the state and recolors the label without calling the outside listener.
     */
    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
        if (textView != null) {
            if (checkBox.isChecked()) {
                textView.setTextColor(checkedTextColor);
            } else {
                textView.setTextColor(uncheckedTextColor);
            }
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
