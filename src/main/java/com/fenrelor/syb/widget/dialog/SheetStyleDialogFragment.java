/*
 * Reuses the alert fragment's view hooks to show a bottom-sheet list of strings from the
 * arguments, with one position highlighted in a given color. initViews sets up the RecyclerView
 * and the cancel text, setListeners wires the cancel text, and onViewCreated builds the adapter
 * from the arguments. The adapter receives this fragment, which implements View.OnClickListener.
 * onClick reads the position and text stored as view tags, reports them to listener and dismisses
 * the dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ErrorCallback;
import unnamed.SheetCloseClickListener;
import unnamed.SheetDismissClickListener;
import unnamed.SheetDividerDecoration;
import unnamed.SheetStyleAdapter;

public class SheetStyleDialogFragment extends TTAlertStyleDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView cancelButton;
    public ErrorCallback listener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle_SheetStyle);
    }

    @Override
    protected final int getLayoutResId() {
        if (getArguments() != null) {
            // A positive LayoutResId argument replaces the sheet layout; a missing key reads as 0
            // and falls back to the default.
            int resId = getArguments().getInt("LayoutResId", 0);
            if (resId > 0)
                return resId;
        }
        return R.layout.dialog_sheet_select;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width becomes the full display width, while height keeps the window's current value.
            dialog.getWindow().setLayout(metrics.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Does not call the parent, so the alert's title, content and button arguments are not
        // read; only the list is bound. The arguments and sheet_content_array must be present, and
        // a missing SHEET_SELECTED_POSITION reads as 0, the first item.
        Bundle bundle = getArguments();
        String[] ctts = bundle.getStringArray("sheet_content_array");
        int selectedColorValue = bundle.getInt("SHEET_SELECTED_COLOR");
        int selectedPosition = bundle.getInt("SHEET_SELECTED_POSITION");

        List<String> contents = Arrays.asList(ctts);
        recyclerView.setAdapter(new SheetStyleAdapter(this, getActivity(), contents, selectedPosition, selectedColorValue));
    }

    @Override
    protected final void initViews(View rootView) {
        // A tap on the root view itself goes to the close listener.
        rootView.setOnClickListener(new SheetCloseClickListener(this));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SheetDividerDecoration(this));

        cancelButton = (TextView) rootView.findViewById(R.id.dialog_cancel);
    }


    @Override
    protected final void setListeners() {
        cancelButton.setOnClickListener(new SheetDismissClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Expects each clicked item view to carry an Integer under R.id.data and its String under
        // R.id.tag; a missing data tag throws when unboxed.
        Object tag = v.getTag(R.id.data);
        int position = (Integer) tag;
        String content = (String) v.getTag(R.id.tag);
        // listener is optional, and the dismiss below happens either way.
        if (listener != null) {
            listener.onError(position, content);
        }
        DialogInterface dialog = getDialog();
        // Any exception thrown by dismiss, including a null dialog, is caught and dropped.
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

}
