/*
 * Alert variant that adds a TTCheckBox, using the dialog_alert_checkbox layout unless LayoutResId
 * overrides it. initViews finds the box after the base views, and bindContent replaces the base
 * content binding entirely.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.fenrelor.syb.R;

public class TTCheckBoxAlertStyleDialogFragment extends TTAlertStyleDialogFragment {

    TTCheckBox checkBox;

    @Override
    protected final void initViews(View rootView) {
        super.initViews(rootView);

        checkBox = (TTCheckBox) rootView.findViewById(R.id.checkbox);
    }

    @Override
    protected final void setListeners() {
        super.setListeners();
    }

    @Override
    protected final int getLayoutResId() {
        if (getArguments() != null) {
            int resId = getArguments().getInt("LayoutResId", 0);
            if (resId > 0)
                return resId;
        }
        return R.layout.dialog_alert_checkbox;
    }

    @Override
    protected final void bindContent(Bundle args) {
        // Skips the base bindContent, so gravity, content color, link handling and the secondary
        // line are not applied; checkbox_tips supplies the box label.
        String boxContent = args.getString("checkbox_tips");
        String content = args.getString("content");
        checkBox.setText(boxContent);
        if (htmlContent) {
            contentView.setText(Html.fromHtml(content));
        } else {
            contentView.setText(content);
        }
        // Both buttons are enabled each time content is bound.
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
    }
}
