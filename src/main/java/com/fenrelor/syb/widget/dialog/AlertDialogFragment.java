/*
 * Builds a title, message and one or two buttons from a layout resource. The title and message
 * come from the fragment arguments that newInstance sets. The positive text, its listener and
 * whether the cancel button shows are public fields that onCreateView reads, so they must be set
 * before the dialog is shown.
 */
package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.AlertDialogDismissListener;

/**
 * 简单的提示对话框：标题、内容，一个确定按钮和一个可隐藏的取消按钮。
 * 取消按钮只关闭对话框；确定按钮调用 {@link #positiveClickListener}。
 */
public class AlertDialogFragment extends BaseDialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Text of the positive button; empty keeps the layout's text.
     */
    public String positiveText = "";
    public View.OnClickListener positiveClickListener;
    public boolean showNegativeButton = true;

    /**
     * Title and message go into the arguments, which the fragment gets back when it is recreated.
     * The public fields are not stored there.
     */
    public static AlertDialogFragment newInstance(String title, String message) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_alert_new, container, false);
        Bundle args = getArguments();
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
        String title = args == null ? null : args.getString(ARG_TITLE);
        // TextUtils.isEmpty treats null and "" alike, so a missing title removes the title row
        // with GONE.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(args == null ? "" : args.getString(ARG_MESSAGE));

        TextView positiveButton = (TextView) rootView.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        // With no listener set, the positive button gets the same listener type as the cancel
        // button. With one set, nothing in this class closes the dialog on that click.
        positiveButton.setOnClickListener(positiveClickListener != null
                ? positiveClickListener : new AlertDialogDismissListener(this));

        TextView negativeButton = (TextView) rootView.findViewById(R.id.tv_left);
        // GONE takes the button out of the layout, but its listener is still attached below.
        negativeButton.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
        negativeButton.setOnClickListener(new AlertDialogDismissListener(this));
        return rootView;
    }
}
