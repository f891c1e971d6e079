package com.fenrelor.syb.widget.dialog;

import android.os.Bundle;
import android.view.View;

import unnamed.FullScreenDismissListener;

/**
 * Dialog that covers the whole screen; a tap on its content closes it.
 */
public class FullScreenDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new FullScreenDismissListener(this));
    }
}
