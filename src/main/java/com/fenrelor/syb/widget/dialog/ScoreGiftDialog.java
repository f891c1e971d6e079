/*
 * Shows a full-screen, cancelable gift notice with a message and an optional gift image. The
 * message and giftImage fields are read once in onCreateView, so they must be set before the
 * dialog is shown. onStart stretches the window to the display size, and a tap on the root
 * container goes to a close listener.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ScoreGiftCloseListener;

public class ScoreGiftDialog extends BaseDialogFragment {
    /**
     * Read once in onCreateView; changes made after that do not reach the TextView.
     */
    public String message = "";

    /**
     * Null until onCreateView has run.
     */
    public ImageView image;

    /**
     * Must be set before onCreateView, which then shows the gift image.
     */
    public boolean giftImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentStyle_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //此方法主要是让这个DialogFragment充满全屏
        DisplayMetrics metrics = new DisplayMetrics();
        // Runs in onStart because the dialog window exists by then; getDialog is checked because a
        // fragment that is not showing a dialog returns null.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View rootView = inflater.inflate(R.layout.dialog_win_gift_structure, container, false);

        View bg = rootView.findViewById(R.id.container);
        TextView desc = (TextView) rootView.findViewById(R.id.text_message);
        desc.setText(message);
        image = (ImageView) rootView.findViewById(R.id.image);
        if (giftImage) {
            image.setImageResource(R.drawable.score_gift_image);
        }
        bg.setOnClickListener(new ScoreGiftCloseListener(this));
        return rootView;
    }
}
