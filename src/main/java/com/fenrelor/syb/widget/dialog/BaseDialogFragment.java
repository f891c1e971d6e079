package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

/**
 * 对话框Fragment的基类。
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Simple class name, used as the log tag.
     */
    public String myTag = getClass().getSimpleName();

    /**
     * Whether a touch outside the dialog closes it; applied when the dialog starts.
     */
    public boolean dismissOnTouchOutside = true;

    /**
     * Told when the dialog goes away while its activity stays (the popup chains wait on it); may
     * be null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog closed because its activity went away (a rotation, say) tells no one: the new
        // activity runs its own popup chain.
        if (dismissListener != null && getActivity() != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
