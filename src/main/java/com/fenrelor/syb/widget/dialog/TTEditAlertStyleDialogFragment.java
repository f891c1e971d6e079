/*
 * Alert variant that asks for text input, with a length counter, a clear button, a tips line and a
 * minimum length that gates the positive button. initViews finds the extra views. setListeners
 * installs edit-specific button listeners plus a text watcher. bindContent reads hint, initial
 * text, tips, input type and length limits from the arguments. onActivityCreated runs after
 * bindContent and focuses the field after a delay unless the arguments ask to keep the soft
 * keyboard hidden.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.EditClearClickListener;
import unnamed.EditConfirmClickListener;
import unnamed.EditNegativeClickListener;
import unnamed.EditShowKeyboardClickListener;
import unnamed.EditTextWatcher;
import unnamed.InputCallback;
import unnamed.UiUtils;

public class TTEditAlertStyleDialogFragment extends TTAlertStyleDialogFragment {
    public EditText editText;
    private View clearButton;
    private TextView counterView;
    private TextView tipsView;

    /**
     * A minLength of 0 means no minimum; a maxLength of 0 means no counter and no length filter.
     */
    public int minLength;
    public int maxLength;
    private String initialText;
    private boolean hideSoftInput;

    public InputCallback callback;

    public static EditText getEditText(TTEditAlertStyleDialogFragment fragment) {
        return fragment.editText;
    }

    public static InputCallback getCallback(TTEditAlertStyleDialogFragment fragment) {
        return fragment.callback;
    }

    /**
     * Clears the tips and uses INVISIBLE rather than GONE, so the line keeps its space.
     */
    public static void clearTips(TTEditAlertStyleDialogFragment fragment) {
        if (fragment.tipsView != null) {
            fragment.tipsView.setText("");
            fragment.tipsView.setVisibility(View.INVISIBLE);
        }
    }

    public static View getClearButton(TTEditAlertStyleDialogFragment fragment) {
        return fragment.clearButton;
    }

    public static int getMinLength(TTEditAlertStyleDialogFragment fragment) {
        return fragment.minLength;
    }

    public static String getInitialText(TTEditAlertStyleDialogFragment fragment) {
        return fragment.initialText;
    }

    public static int getMaxLength(TTEditAlertStyleDialogFragment fragment) {
        return fragment.maxLength;
    }

    public static TextView getCounterView(TTEditAlertStyleDialogFragment fragment) {
        return fragment.counterView;
    }

    @Override
    protected final void initViews(View rootView) {
        super.initViews(rootView);

        clearButton = rootView.findViewById(R.id.clear_btn);
        editText = (EditText) rootView.findViewById(R.id.cash_edit);
        counterView = (TextView) rootView.findViewById(R.id.tv_counter);
        tipsView = (TextView) rootView.findViewById(R.id.tv_tips);
    }

    @Override
    protected final void setListeners() {
        // Does not call the base, so the alert's secondary-content click wiring is not installed
        // here.
        editText.setOnClickListener(new EditShowKeyboardClickListener(this));

        positiveButton.setOnClickListener(new EditConfirmClickListener(this));
        negativeButton.setOnClickListener(new EditNegativeClickListener(this));
        clearButton.setOnClickListener(new EditClearClickListener(this));


        editText.addTextChangedListener(new EditTextWatcher(this));
    }

    @Override
    protected final int getLayoutResId() {
        if (getArguments() != null) {
            int resId = getArguments().getInt("LayoutResId", 0);
            if (resId > 0)
                return resId;
        }
        return R.layout.dialog_alert_new_edit;
    }

    @Override
    protected final void bindContent(Bundle args) {
        String editHint = args.getString("editHint");
        initialText = args.getString("editText");
        String tipsText = args.getString("tips");
        // A missing editInputType reads as 1, which is InputType.TYPE_CLASS_TEXT.
        int inputType = args.getInt("editInputType", 1);
        minLength = args.getInt("editMinLength", 0);
        maxLength = args.getInt("editMaxLength", 0);
        hideSoftInput = args.getBoolean("editIsHideSoftInput", false);

        // Provisional state; the final line of this method sets it again from the real text
        // length.
        positiveButton.setEnabled(minLength <= 0);

        // Runs before the initial text is set, so the counter shows the length at this moment. The
        // length filter is installed first and also trims the initial text: with maxLength 5,
        // 'abcdefg' becomes 'abcde'.
        updateCounter();

        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            clearButton.setVisibility(View.VISIBLE);
            // selectAll follows the cursor move, so the whole initial text ends up selected and
            // the first keystroke replaces it.
            editText.setSelection(editText.length());
            editText.selectAll();
        }
        setTips(tipsText);

        editText.setInputType(inputType);
        // Enabled once the length reaches minLength: with minLength 3 and initial text 'ab', 2 < 3
        // leaves it disabled.
        positiveButton.setEnabled(!(editText.length() < minLength));
    }

    public final void setTips(CharSequence tips) {
        if (tipsView != null) {
            // INVISIBLE keeps the tips line's height, so showing a tip later does not shift the
            // layout.
            if (TextUtils.isEmpty(tips)) {
                tipsView.setVisibility(View.INVISIBLE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tips);
            }
        }
    }


    public final void updateCounter() {
        if (counterView != null) {
            // Otherwise the exchange_dialog_counter string is formatted with the current length
            // and maxLength, for example 3 and 20.
            if (maxLength == 0) {
                counterView.setVisibility(View.GONE);
            } else {
                counterView.setVisibility(View.VISIBLE);
                counterView.setText(getString(R.string.exchange_dialog_counter, editText.length(), maxLength));
            }
            // setFilters replaces any filters already on the field, and the filter is installed
            // only when counterView exists.
            if (editText != null && maxLength > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // hideSoftInput is set by bindContent during onViewCreated, which the lifecycle runs
        // before this method.
        if (!hideSoftInput) {
            UiUtils.focusEditTextDelayed(getActivity(), editText);
        }
    }
}
