/*
 * Shows a dialog with a gift package code. onCreate reads the game id, bundle id, package code and
 * H5 flag from the fragment arguments, so the arguments must be set before the fragment is
 * created. onCreateView shows the code and sets up the buttons in one of two modes, chosen by the
 * H5 flag. The window takes the screen width but keeps its current height. Static getters return
 * the stored id, bundle id and code of a given dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.GetPackageCloseListener;
import unnamed.GetPackageCopyListener;
import unnamed.GetPackageSecondCopyListener;
import unnamed.GetPackageStartListener;

/**
 * 领取礼包对话框
 */

public class GetPackageDialog extends BaseDialogFragment {
    private int gameId;
    private String gameBundleId;
    private String packageCode;
    private boolean isH5Game;

    public static int getGameId(GetPackageDialog dialog) {
        return dialog.gameId;
    }

    public static String getBundleId(GetPackageDialog dialog) {
        return dialog.gameBundleId;
    }

    public static String getPackageCode(GetPackageDialog dialog) {
        return dialog.packageCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);

        // A null from getArguments() would throw here. Missing keys give 0 for the id and null for
        // the strings, and the H5 flag defaults to false.
        gameId = getArguments().getInt("extra_game_id");
        gameBundleId = getArguments().getString("extra_game_bundle_id");
        packageCode = getArguments().getString("extra_package_code");
        isH5Game = getArguments().getBoolean("extra_is_h5_game_type", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the width is forced to the screen width; the height is read back from the
            // window's current attributes, so it stays whatever the window already has.
            dialog.getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.dialog_get_package, container, false);
        TextView close = (TextView) view.findViewById(R.id.image_close_dialog);
        TextView btnStart = (TextView) view.findViewById(R.id.btn_package_start);
        TextView packageCodeView = (TextView) view.findViewById(R.id.txt_package_code);
        TextView btnSecondCopy = (TextView) view.findViewById(R.id.btn_package_second_copy);

        close.setOnClickListener(new GetPackageCloseListener(this));
        // Non-H5 games get the start listener and keep the second copy button. H5 games relabel
        // the start button to copy, hide the second copy button and center the code.
        if(!isH5Game) {
            btnStart.setOnClickListener(new GetPackageStartListener(this));
        }else{
            btnStart.setText("复制");
            btnStart.setOnClickListener(new GetPackageCopyListener(this));
            btnSecondCopy.setVisibility(View.GONE);
            packageCodeView.setGravity(Gravity.CENTER);
        }
        packageCodeView.setText(packageCode);
        // Attached in both modes, though in H5 mode the button is gone and cannot be tapped.
        btnSecondCopy.setOnClickListener(new GetPackageSecondCopyListener(this));
        return view;
    }
}
