/*
 * Shows a form for a prize recipient's name, phone and address that the back key and outside
 * touches cannot cancel. The form is prefilled from values passed to setReceivingInfo before the
 * view is created. onViewCreated fills the three fields, gives the cancel text a close listener,
 * and hands this dialog plus the live EditText objects to a submit listener. The static accessors
 * return the stored callback and phone pattern to code that holds only the dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.PrizeInfoCallback;
import unnamed.PrizeInfoCloseListener;
import unnamed.PrizeInfoSubmitListener;
import unnamed.StringUtil;

public class PrizeReceivingInfoDialog extends BaseDialogFragment {

    private String name;
    private String phone;
    private String address;
    /**
     * Accepts an optional leading 0, then a two-digit prefix from 13, 14, 15, 17, 18 or 19, then
     * nine more digits: eleven digits in all, or twelve with the 0.
     */
    private String phonePattern = "0?(13|14|15|17|18|19)[0-9]{9}";

    private PrizeInfoCallback callback;

    public static String getPhonePattern(PrizeReceivingInfoDialog dialog) {
        return dialog.phonePattern;
    }

    public static PrizeInfoCallback getCallback(PrizeReceivingInfoDialog dialog) {
        return dialog.callback;
    }

    /**
     * Must run before onViewCreated, because that is where the stored values are copied into the
     * fields; a later call changes the stored values but not the visible text.
     */
    public final void setReceivingInfo(PrizeInfoCallback callback, String name, String phone, String address) {
        this.callback = callback;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prize_receiving_info, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both are turned off before the base onViewCreated runs, and setCancelable(false) stops
        // the back key from cancelling.
        dismissOnTouchOutside = false;
        setCancelable(false);
        super.onViewCreated(view, savedInstanceState);

        EditText etName = (EditText) view.findViewById(R.id.et_name);
        EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
        EditText etAddress = (EditText) view.findViewById(R.id.et_address);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Null or blank values leave a field untouched so its layout hint stays visible; the name
        // cursor is moved to the end of the prefilled text.
        if (!StringUtil.isBlank(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
        if (!StringUtil.isBlank(phone)) {
            etPhone.setText(phone);
        }
        if (!StringUtil.isBlank(address)) {
            etAddress.setText(address);
        }
        tvCancel.setOnClickListener(new PrizeInfoCloseListener(this));
        // The listener gets the EditText objects rather than their text, so it reads whatever the
        // user has typed at the moment of the tap.
        tvConfirm.setOnClickListener(new PrizeInfoSubmitListener(this, etName, etPhone, etAddress));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Repeats the fragment-level settings on the Dialog itself so an outside touch does not
        // dismiss it either.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
